/*
 * Bundles the target URL, the API key and the LogBatch body for one upload request.
 */
package unnamed;

import java.net.URL;

public class TransportRequest {
    public final URL url;
    public final String apiKey;
    public final LogBatch body;

    public TransportRequest(URL url, String apiKey, LogBatch body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}

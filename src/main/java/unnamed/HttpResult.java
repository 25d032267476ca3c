/*
 * Immutable triple of an HTTP status code, a redirect URL and a next-request delay in
 * milliseconds.
 */
package unnamed;

import java.net.URL;

public class HttpResult {
    public final int code;
    public final URL redirect;
    public final long nextRequestMillis;

    public HttpResult(int code, URL redirect, long nextRequestMillis) {
        this.code = code;
        this.redirect = redirect;
        this.nextRequestMillis = nextRequestMillis;
    }
}

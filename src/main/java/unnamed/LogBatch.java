/*
 * Holds a raw list of requests in a public final field.
 */
package unnamed;

import java.util.List;

public class LogBatch {
    public final List requests;

    public LogBatch(List requests) {
        this.requests = requests;
    }
}

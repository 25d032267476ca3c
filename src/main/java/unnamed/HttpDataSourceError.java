/*
 * IOException with a message and a cause, plus an int type code that callers can inspect.
 */
package unnamed;

import java.io.IOException;

public class HttpDataSourceError extends IOException {
    public final int type;

    public HttpDataSourceError(String message, Throwable cause, int type) {
        super(message, cause);
        this.type = type;
    }
}

/*
 * Checked IOException that only wraps an underlying cause and has no message of its own.
 */
package unnamed;

import java.io.IOException;

public final class FileDataSourceError extends IOException {
    public FileDataSourceError(Throwable cause) {
        super(cause);
    }
}

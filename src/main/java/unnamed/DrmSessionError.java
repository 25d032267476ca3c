/*
 * Checked IOException that carries only an underlying cause, with no message of its own.
 */
package unnamed;

import java.io.IOException;

public final class DrmSessionError extends IOException {
    public DrmSessionError(Throwable cause) {
        super(cause);
    }
}

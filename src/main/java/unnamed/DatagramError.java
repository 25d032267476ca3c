/*
 * An IOException subtype that wraps a cause.
 */
package unnamed;

import java.io.IOException;

public final class DatagramError extends IOException {
    public DatagramError(Throwable cause) {
        super(cause);
    }
}

/*
 * Checked IOException that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class MalformedDataError extends IOException {
    public MalformedDataError(String message) {
        super(message);
    }
}

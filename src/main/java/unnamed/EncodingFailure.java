/*
 * Unchecked exception with only a message; the default fallback encoder throws it for unmapped
 * types.
 */
package unnamed;

public class EncodingFailure extends RuntimeException {
    public EncodingFailure(String message) {
        super(message);
    }
}

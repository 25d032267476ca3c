/*
 * A checked exception that tags a message and a cause with an AuthError value.
 */
package unnamed;

public class AuthException extends Exception {
    public final AuthError error;

    public AuthException(AuthError error, String message, Throwable cause) {
        super(message, cause);
        this.error = error;
    }
}

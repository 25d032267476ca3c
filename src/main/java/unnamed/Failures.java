/*
 * nullValue always throws NullPointerException with the given message and never returns.
 */
package unnamed;

public final class Failures {
    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }
}

/*
 * Static helper that forwards an Exception unchanged to PendingResult.fail; a null result throws
 * NullPointerException.
 */
package unnamed;

public final class ResultDispatch {
    public static void fail(PendingResult result, Exception error) {
        result.fail(error);
    }
}

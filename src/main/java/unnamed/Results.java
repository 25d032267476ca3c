/*
 * Static helper that passes a result straight to the callback's success method.
 */
package unnamed;

public final class Results {
    public static void deliver(Object result, ResultCallback callback) {
        callback.success(result);
    }
}

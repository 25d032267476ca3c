/*
 * Adapts a value-or-error callback to a CompleteListener.
 */
package unnamed;

public class CallbackBridge {
    public final int kind;
    public final CompleteListener callback;

    public CallbackBridge(int kind, CompleteListener callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void deliver(Object value, Exception error) {
        // Success depends on error alone: deliver("x", null) gives a successful task holding "x",
        // and any non-null error marks failure.
        callback.onComplete(new PendingTask(error == null, value, error));
    }
}

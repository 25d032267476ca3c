/*
 * A completion listener that logs a warning when a task fails and ignores success.
 */
package unnamed;

import android.util.Log;

public class DefaultCallback implements CompleteListener {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (!task.isSuccessful()) {
            // The log text is the exception's message, so a failed task must carry a non-null
            // exception.
            Log.w("InAppPurchasePlugin", "Callback failed: " + task.getException().getMessage());
        }
    }
}

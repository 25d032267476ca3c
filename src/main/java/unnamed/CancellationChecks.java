/*
 * Tests a cancellation signal and logs when a result will not be delivered.
 */
package unnamed;

import android.os.CancellationSignal;
import android.util.Log;

public final class CancellationChecks {
    public static boolean isCancelled(CancellationSignal signal) {
        // A null signal counts as not cancelled; true is returned, after an info log, only for a
        // signal that is already cancelled.
        if (signal == null || !signal.isCanceled()) {
            return false;
        }
        Log.i("PlayServicesImpl", "The operation was cancelled, no result is delivered");
        return true;
    }
}

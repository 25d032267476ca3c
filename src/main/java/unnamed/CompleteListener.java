/*
 * An interface notified with a PendingTask when work completes.
 */
package unnamed;

public interface CompleteListener {
    void onComplete(PendingTask task);
}

/*
 * A Runnable that hands a stored failure to the controller's callback through onError.
 */
package unnamed;

public class BeginSignInTask implements Runnable {
    public final BeginSignInController controller;
    public final CredentialFailure failure;

    // kind is always 0: deliver the failure.
    public BeginSignInTask(BeginSignInController controller, CredentialFailure failure, int kind) {
        this.controller = controller;
        this.failure = failure;
    }

    @Override
    public void run() {
        // The callback runs on whichever thread calls run; nothing here picks the thread.
        controller.callback.onError(failure);
    }
}

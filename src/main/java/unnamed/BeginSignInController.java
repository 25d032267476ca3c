/*
 * Pairs an executor with a credential callback; getExecutor returns the stored executor unchanged.
 */
package unnamed;

import java.util.concurrent.Executor;

public class BeginSignInController {
    public final Executor executor;
    public final CredentialCallback callback;

    public BeginSignInController(Executor executor, CredentialCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public Executor getExecutor() {
        return executor;
    }
}

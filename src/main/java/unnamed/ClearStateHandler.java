/*
 * Pairs an executor with a credential callback, both fixed at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ClearStateHandler {
    public final Executor executor;
    public final CredentialCallback callback;

    public ClearStateHandler(Executor executor, CredentialCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}

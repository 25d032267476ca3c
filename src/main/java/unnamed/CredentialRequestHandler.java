/*
 * A ClearStateHandler subtype that reuses its executor and callback fields unchanged.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CredentialRequestHandler extends ClearStateHandler {
    public CredentialRequestHandler(Executor executor, CredentialCallback callback) {
        super(executor, callback);
    }
}

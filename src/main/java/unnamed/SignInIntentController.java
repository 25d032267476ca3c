/*
 * BeginSignInController subtype whose constructor passes the executor and callback straight to the
 * superclass.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SignInIntentController extends BeginSignInController {
    public SignInIntentController(Executor executor, CredentialCallback callback) {
        super(executor, callback);
    }
}

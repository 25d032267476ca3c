/*
 * BeginSignInTask subtype that forwards its three arguments unchanged.
 */
package unnamed;

public final class SignInIntentTask extends BeginSignInTask {
    public SignInIntentTask(SignInIntentController controller, CredentialFailure failure, int kind) {
        super(controller, failure, kind);
    }
}

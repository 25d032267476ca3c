/*
 * Final CredentialFailure that only forwards its message to the parent constructor.
 */
package unnamed;

public final class UnknownFailure extends CredentialFailure {
    public UnknownFailure(String message) {
        super(message);
    }
}

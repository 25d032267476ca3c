/*
 * A CredentialFailure subtype that only passes its message to the superclass.
 */
package unnamed;

public final class NoCredentialFailure extends CredentialFailure {
    public NoCredentialFailure(String message) {
        super(message);
    }
}

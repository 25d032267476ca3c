/*
 * A CredentialFailure subtype that carries only a message.
 */
package unnamed;

public final class CanceledFailure extends CredentialFailure {
    public CanceledFailure(String message) {
        super(message);
    }
}

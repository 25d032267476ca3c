/*
 * CredentialFailure subtype that carries only a message passed to its superclass.
 */
package unnamed;

public final class InterruptedFailure extends CredentialFailure {
    public InterruptedFailure(String message) {
        super(message);
    }
}

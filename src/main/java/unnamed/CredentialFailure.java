/*
 * A checked exception for credential operations that carries only a message.
 */
package unnamed;

public class CredentialFailure extends Exception {
    public CredentialFailure(String message) {
        super(message);
    }
}

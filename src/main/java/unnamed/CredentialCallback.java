/*
 * An interface that receives either a credential result or a CredentialFailure.
 */
package unnamed;

public interface CredentialCallback {
    void onResult(Object result);

    void onError(CredentialFailure failure);
}

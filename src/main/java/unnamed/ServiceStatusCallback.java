/*
 * Receives either an enabled flag or an error with code, message and details.
 */
package unnamed;

public interface ServiceStatusCallback {
    void onServiceStatus(boolean enabled);

    void reportError(String code, String message, Object details);
}

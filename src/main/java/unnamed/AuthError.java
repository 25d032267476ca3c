/*
 * An enum with one constant, AUTHORIZE_FAILURE.
 */
package unnamed;

public enum AuthError {
    AUTHORIZE_FAILURE
}

/*
 * An immutable wrapper around one integer status code.
 */
package unnamed;

public final class ApiStatus {
    public final int statusCode;

    public ApiStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}

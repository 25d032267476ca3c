/*
 * A checked exception carrying an ApiStatus, with the status code put before the message: status
 * 404 with "gone" reads "404: gone".
 */
package unnamed;

public class ApiError extends Exception {
    public final ApiStatus status;

    public ApiError(ApiStatus status, String message) {
        super(status.statusCode + ": " + message);
        this.status = status;
    }
}

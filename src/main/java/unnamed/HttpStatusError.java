/*
 * HttpDataSourceError for a status code with type 1 and no cause; for example, 404 gives "Response
 * code: 404".
 */
package unnamed;

public final class HttpStatusError extends HttpDataSourceError {
    public final int responseCode;

    public HttpStatusError(int responseCode) {
        super("Response code: " + responseCode, null, 1);
        this.responseCode = responseCode;
    }
}

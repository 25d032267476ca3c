/*
 * HttpDataSourceError for an invalid content type, with type 1 and no cause.
 */
package unnamed;

public final class InvalidContentTypeError extends HttpDataSourceError {
    public InvalidContentTypeError(String contentType) {
        super("Invalid content type: " + contentType, null, 1);
    }
}

/*
 * Three-way outcome contract: success with a value, an error with code, message and details, or
 * not implemented.
 */
package unnamed;

public interface Result {
    void success(Object value);

    void error(String code, String message, Object details);

    void notImplemented();
}

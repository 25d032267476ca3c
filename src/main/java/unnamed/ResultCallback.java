/*
 * Single-method callback handed a successful result object.
 */
package unnamed;

public interface ResultCallback {
    void success(Object result);
}

/*
 * Single-method listener given a result object.
 */
package unnamed;

public interface SuccessListener {
    void onResult(Object result);
}

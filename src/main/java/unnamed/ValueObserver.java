/*
 * Single-method listener that receives one object of any type and returns nothing.
 */
package unnamed;

public interface ValueObserver {
    void onChanged(Object value);
}

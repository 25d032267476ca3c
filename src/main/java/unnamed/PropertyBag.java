/*
 * Mutable builder whose put stores entries and returns this for chaining, while build snapshots
 * the entries with the payload into a TransportEvent. The map is copied, so later puts leave built
 * events unchanged, but the payload array is shared.
 */
package unnamed;

import java.util.HashMap;

public class PropertyBag {
    public final HashMap values = new HashMap<>();
    public byte[] payload;

    public PropertyBag put(Object key, Object value) {
        values.put(key, value);
        return this;
    }

    /**
     * The key is the Class object itself, so only values put under that exact Class are found.
     */
    public Object get(Class type) {
        return values.get(type);
    }

    public TransportEvent build() {
        return new TransportEvent(payload, new HashMap<>(values));
    }
}

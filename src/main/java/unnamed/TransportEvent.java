/*
 * Holds an event payload and its property map, and copies both into a new PropertyBag so the event
 * can be reshaped as a builder; the payload array itself is shared, not copied.
 */
package unnamed;

import java.util.Map;

public class TransportEvent {
    public final byte[] payload;
    public final Map properties;

    public TransportEvent(byte[] payload, Map properties) {
        this.payload = payload;
        this.properties = properties;
    }

    public PropertyBag toBuilder() {
        PropertyBag bag = new PropertyBag();
        bag.payload = payload;
        bag.values.putAll(properties);
        return bag;
    }
}

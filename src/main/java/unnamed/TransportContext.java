/*
 * Immutable event destination made of a backend name, an EventPriority and an extras byte array
 * kept by reference. builder() returns a new TransportContextBuilder on each call.
 */
package unnamed;

public class TransportContext {
    public final String backendName;
    public final EventPriority priority;
    public final byte[] extras;

    public TransportContext(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}

/*
 * Collects a backend name, priority and extras in public fields and turns them into a
 * TransportContext; priority is DEFAULT unless a caller sets it.
 */
package unnamed;

public class TransportContextBuilder {
    public String backendName;
    public EventPriority priority = EventPriority.DEFAULT;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public TransportContext build() {
        return new TransportContext(backendName, priority, extras);
    }
}

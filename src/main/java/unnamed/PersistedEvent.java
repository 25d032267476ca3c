/*
 * Immutable record that ties a stored TransportEvent to its long id and to the TransportContext it
 * belongs to, each assigned as given.
 */
package unnamed;

public class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final TransportEvent event;

    public PersistedEvent(long id, TransportContext transportContext, TransportEvent event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}

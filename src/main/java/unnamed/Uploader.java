/*
 * Pairs an event store with a metrics store; EventStoreTest passes one store as both.
 */
package unnamed;

public class Uploader {
    public final EventStore eventStore;
    public final EventStore metricsStore;

    public Uploader(EventStore eventStore, EventStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}

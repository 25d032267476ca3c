/*
 * Callback that takes a listener object and a FlagSet of events.
 */
package unnamed;

public interface IterationFinishedEvent {
    void onIterationFinished(Object listener, FlagSet events);
}

/*
 * Interface that pairs an info accessor with collect, which takes a collector and a continuation.
 */
package unnamed;

public interface FlowSource {
    FlowInfo info();

    Object collect(Collector collector, ContinuationHandle continuation);
}

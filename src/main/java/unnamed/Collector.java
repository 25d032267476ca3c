/*
 * An interface that emits one value with a continuation handle and returns an object.
 */
package unnamed;

public interface Collector {
    Object emit(Object value, ContinuationHandle continuation);
}

/*
 * Interface with no methods; FlowSource.info returns an instance of it.
 */
package unnamed;

public interface FlowInfo {
}

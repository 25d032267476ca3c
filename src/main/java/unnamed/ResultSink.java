/*
 * Single-method sink that receives any result object.
 */
package unnamed;

public interface ResultSink {
    void deliver(Object result);
}

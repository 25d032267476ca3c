/*
 * Single-method handler taking any result object.
 */
package unnamed;

public interface ResultHandler {
    void handle(Object result);
}

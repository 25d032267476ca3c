/*
 * An interface that runs one action and returns its result.
 */
package unnamed;

public interface CriticalSection {
    Object execute();
}

/*
 * Immutable holder of a single int level, set once in the constructor.
 */
package unnamed;

public class TrackedState {
    public final int level;

    public TrackedState(int level) {
        this.level = level;
    }
}

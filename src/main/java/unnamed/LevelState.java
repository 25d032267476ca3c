/*
 * TrackedState subclass that passes its level straight to the superclass constructor.
 */
package unnamed;

public final class LevelState extends TrackedState {
    public LevelState(int level) {
        super(level);
    }
}

/*
 * TrackedState subclass that passes the given level straight to its superclass.
 */
package unnamed;

public final class FinalState extends TrackedState {
    public FinalState(int level) {
        super(level);
    }
}

/*
 * TrackedState fixed at level zero; its constructor takes no arguments.
 */
package unnamed;

public final class InitialState extends TrackedState {
    public InitialState() {
        super(0);
    }
}

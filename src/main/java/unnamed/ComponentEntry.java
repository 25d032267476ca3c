/*
 * Holds one ComponentFactory, fixed at construction.
 */
package unnamed;

public class ComponentEntry {
    public final ComponentFactory factory;

    public ComponentEntry(ComponentFactory factory) {
        this.factory = factory;
    }
}

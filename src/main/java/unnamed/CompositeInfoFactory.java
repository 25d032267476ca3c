/*
 * An InfoFactory that holds an array of other InfoFactory instances, stored as given.
 */
package unnamed;

public class CompositeInfoFactory implements InfoFactory {
    public final InfoFactory[] factories;

    public CompositeInfoFactory(InfoFactory[] factories) {
        this.factories = factories;
    }
}

/*
 * An interface that creates an object from a PropertyBag.
 */
package unnamed;

public interface ComponentFactory {
    Object create(PropertyBag container);
}

/*
 * InfoFactory with one shared DEFAULT instance; the implicit constructor stays public, so more
 * instances are possible.
 */
package unnamed;

public class SharedFactory implements InfoFactory {
    public static final SharedFactory DEFAULT = new SharedFactory();
}

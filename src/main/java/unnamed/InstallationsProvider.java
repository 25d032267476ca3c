/*
 * Interface with a single method that returns a string id.
 */
package unnamed;

public interface InstallationsProvider {
    String getId();
}

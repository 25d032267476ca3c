/*
 * Declares an InfoFactory with no members of its own.
 */
package unnamed;

public class DefaultInfoFactory implements InfoFactory {
}

/*
 * A final class with no members, holding no state and offering no behavior.
 */
package unnamed;

public final class NullMarker {
}

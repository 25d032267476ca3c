/*
 * Sizes an Iterable by delegating to CollectionUtils.sizeOrDefault.
 */
package unnamed;

public final class CollectionUtil {
    public static int sizeOf(Iterable items) {
        return CollectionUtils.sizeOrDefault(items);
    }
}

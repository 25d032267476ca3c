/*
 * Returns a Collection's size, or 10 for any other Iterable, without iterating it.
 */
package unnamed;

import java.util.Collection;

public final class CollectionUtils {
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}

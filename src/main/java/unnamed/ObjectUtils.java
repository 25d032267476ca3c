/*
 * Null-tolerant equality: two nulls are equal, and otherwise the first argument's equals method
 * decides.
 */
package unnamed;

public class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}

/*
 * Returns the value unchanged, or throws NullPointerException whose message is the given name.
 */
package unnamed;

public final class NullChecks {
    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}

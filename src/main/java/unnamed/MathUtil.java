/*
 * Clamps value into [min, max]; for example, clamp(15, 0, 10) returns 10.
 */
package unnamed;

public final class MathUtil {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}

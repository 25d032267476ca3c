/*
 * Returns before + value + after, and null parts render as "null"; for example concat(5, "[", "]")
 * gives "[5]".
 */
package unnamed;

public class Strings {
    public static String concat(Object value, String before, String after) {
        return before + value + after;
    }
}

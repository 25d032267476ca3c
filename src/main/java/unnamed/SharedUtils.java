/*
 * Static logging and list helpers. Log tags are "TransportRuntime." plus a name, and messages are
 * written only when Log.isLoggable allows that tag at the level.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class SharedUtils {
    public static String tagFor(String name) {
        // "Uploader" gives "TransportRuntime.Uploader"; before API 24, isLoggable throws
        // IllegalArgumentException for tags over 23 characters, which leaves six characters for
        // the name.
        return "TransportRuntime." + name;
    }

    public static void error(String name, String message, Throwable error) {
        String tag = tagFor(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tagFor(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            // Formatting happens inside the check, so it costs nothing when debug is off; "count
            // %d" with 3 gives "count 3".
            Log.d(tag, String.format(format, arg));
        }
    }

    public static List listOf(Object... items) {
        // Arrays.asList returns a fixed-size view backed by the varargs array: set works, but add
        // and remove throw UnsupportedOperationException.
        return Arrays.asList(items);
    }
}

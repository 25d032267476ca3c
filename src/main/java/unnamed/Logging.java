/*
 * Writes the message to logcat as a warning under the tag "Flutter".
 */
package unnamed;

import android.util.Log;

public class Logging {
    public static void report(String message) {
        Log.w("Flutter", message);
    }
}

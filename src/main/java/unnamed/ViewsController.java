/*
 * Holds platform view state: a FlutterJNI handle, view factories keyed by view type that build a
 * View from a CreationRequest, and created views under integer keys.
 */
package unnamed;

import android.view.View;
import io.flutter.embedding.engine.FlutterJNI;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class ViewsController {
    public FlutterJNI flutterJNI;
    public final Map<String, Function<CreationRequest, View>> factories = new HashMap<>();
    public final Map<Integer, View> views = new HashMap<>();
}

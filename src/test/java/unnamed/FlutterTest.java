/*
 * Robolectric tests for Flutter embedding handlers reached through DispatchingWrapper: platform
 * view calls, content sensitivity, text input state, editable bounds, image decoding, localized
 * strings, dialog hosting and delegate execution. Method-channel tests go through call, which
 * resets reply to "-" and returns what the Result received: the value on success, the error code
 * on error, or "none" when not implemented.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.*;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.*;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.editing.TextInputPlugin;
import java.io.*;
import java.nio.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FlutterTest {
    Context ctx = RuntimeEnvironment.getApplication();
    Object reply;
    Result res = new Result() {
        public void success(Object v) { reply = v; }
        public void error(String c, String m, Object d) { reply = c; }
        public void notImplemented() { reply = "none"; }
    };

    DispatchingWrapper wrap(Object payload) {
        return new DispatchingWrapper(0, payload);
    }

    Object call(DispatchingWrapper w, String method, Object args) {
        reply = "-";
        w.onMethodCall(new CallPair(method, args), res);
        return reply;
    }

    /**
     * Shadow that counts restartInput calls; the counter is static, so it carries over between
     * tests that use this shadow.
     */
    @Implements(InputMethodManager.class)
    public static class Imm extends ShadowInputMethodManager {
        static int restarts;
        @Implementation protected void restartInput(View v) { restarts++; }
    }

    @Test
    public void platformViews() {
        ViewsController c = new ViewsController();
        c.flutterJNI = new FlutterJNI(true);
        List<Float> xy = new ArrayList<>();
        // The factory's touch listener records each event's coordinates, showing that a touch call
        // reaches the created view.
        c.factories.put("v", r -> {
            View v = new View(ctx);
            v.setOnTouchListener((view, e) -> xy.addAll(List.of(e.getX(), e.getY())));
            return v;
        });
        DispatchingWrapper w = new DispatchingWrapper(19, new CallPair(null, new Delegate(0, c)));
        Map<String, Object> args = Map.of("id", 1, "viewType", "v", "direction", 1), bad = Map.of("id", 9, "viewType", "x", "direction", 0);
        assertNull(call(w, "create", args));
        // Touch arguments for view 1 with one pointer whose coordinate list ends in 5.0 and 7.0,
        // which the listener must see as x and y.
        assertNull(call(w, "touch", List.of(1, 0, 0, 0, 1, List.of(List.of(0, 1)),
                List.of(List.of(0.0, 1.0, 1.0, 0.0, 0.0, 0.0, 0.0, 5.0, 7.0)), 0, 0, 1.0, 1.0, 0, 0, 4098, 0, 0L)));
        assertEquals(List.of(5f, 7f), xy);
        // After create: setDirection and clearFocus answer null, isSurfaceControlEnabled is true,
        // resize is not implemented, a second create of id 1 errors, the first dispose succeeds
        // and the second errors, and every call on id 9 or type "x" errors.
        assertEquals(Arrays.asList(null, null, true, "none", "error", null, "error", "error", "error", "error"),
                Arrays.asList(call(w, "setDirection", args), call(w, "clearFocus", 1), call(w, "isSurfaceControlEnabled", null),
                        call(w, "resize", null), call(w, "create", args), call(w, "dispose", args), call(w, "dispose", args),
                        call(w, "create", bad), call(w, "setDirection", bad), call(w, "clearFocus", 9)));
    }

    @Test
    public void sensitivity() {
        View v = new View(ctx);
        DispatchingWrapper w = wrap(new Delegate(0, new SensitivityControl(v)));
        String k = "SensitiveContent.";
        assertNull(call(w, k + "setContentSensitivity", 1));
        assertEquals(1, v.getContentSensitivity());
        // After index 7, which is logged as not known and still answers null, the getter returns 0
        // instead of 1; isSupported is true and an unknown method is not implemented.
        assertEquals(Arrays.asList(1, null, 0, true, "none"), Arrays.asList(call(w, k + "getContentSensitivity", null),
                call(w, k + "setContentSensitivity", 7), call(w, k + "getContentSensitivity", null),
                call(w, k + "isSupported", null), call(w, "other", null)));
        assertTrue(ShadowLog.getLogsForTag("Flutter").get(0).msg.contains("Index 7 not known"));
    }

    @Test
    @Config(shadows = Imm.class)
    public void textInput() {
        TextInputPlugin p = new TextInputPlugin(new View(ctx));
        EditingState old = p.editable;
        DispatchingWrapper w = wrap(p);
        // Setting client 5 with state "hi" and cursor 2 swaps in a new editable listened to by the
        // plugin, leaves the old one without listeners, and marks the view important for autofill.
        w.setTextInputClient(5, new InputConfiguration(new AutofillInfo(new TextEditState("hi", 2, 2, -1, -1))));
        assertEquals(List.of(5, "hi", List.of(p), List.of()), List.of(p.inputTarget.id, p.editable.toString(), p.editable.listeners, old.listeners));
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, p.view.getImportantForAutofill());
        // After these three states restartInput has run twice, and the last selection at 1 and
        // composing range 0 to 2 are applied to the editable.
        for (String t : new String[] {"ab", "ac", "ac"}) {
            w.setEditingState(new TextEditState(t, 1, 1, 0, 2));
        }
        assertEquals(List.of(2, 1, 0, 2), List.of(Imm.restarts, Selection.getSelectionStart(p.editable),
                BaseInputConnection.getComposingSpanStart(p.editable), BaseInputConnection.getComposingSpanEnd(p.editable)));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void editableBounds() {
        TextInputPlugin p = new TextInputPlugin(new View(ctx));
        // Column-major matrix: identity plus translation 3, 4. At xhdpi, density 2, corners 0,0
        // and 10,20 move to 3,4 and 13,24, then scale to Rect(6, 8, 26, 48).
        double[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 3, 4, 0, 1};
        wrap(p).setEditableSizeAndTransform(10, 20, m);
        assertEquals(new Rect(6, 8, 26, 48), p.lastClientRect);
        // Adds perspective w = 0.1x + 1: the corners at x = 10 divide by 2, giving x 6.5 and y 2
        // or 12, so the bounds 3..6.5 by 2..24 scale to Rect(6, 4, 13, 48).
        m[3] = 0.1;
        wrap(p).setEditableSizeAndTransform(10, 20, m);
        assertEquals(new Rect(6, 4, 13, 48), p.lastClientRect);
    }

    @Test
    public void decode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        // A 3x2 PNG round-trips through decode with its size kept.
        Bitmap b = wrap(null).decode(ByteBuffer.wrap(out.toByteArray()), new DecodeOptions());
        assertEquals(List.of(3, 2), List.of(b.getWidth(), b.getHeight()));
    }

    @Test
    public void localizedString() {
        DispatchingWrapper w = wrap(new LocaleResources(ctx));
        // A null locale gives the default string, "fr_FR" resolves the French one, and a missing
        // key gives null.
        assertEquals("Hello", w.getLocalizedString("greeting", null));
        assertEquals("Bonjour", w.getLocalizedString("greeting", "fr_FR"));
        assertNull(w.getLocalizedString("missing", "fr"));
    }

    @Test
    public void dialogHost() {
        // With true, a non-null holder throws IllegalStateException; a null holder, or false, does
        // not.
        assertThrows(IllegalStateException.class, () -> wrap(new DialogHost(true)).onChanged(new LifecycleHolder()));
        wrap(new DialogHost(true)).onChanged(null);
        wrap(new DialogHost(false)).onChanged(new LifecycleHolder());
    }

    @Test
    public void executeDelegate() {
        boolean[] ran = new boolean[1];
        // executeDelegate runs the Runnable given to HostController.
        wrap(new HostController(() -> ran[0] = true)).executeDelegate();
        assertTrue(ran[0]);
    }
}

// Stand-in for Flutter's text input plugin: the fields and the two methods the app uses.
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import unnamed.EditingState;
import unnamed.InputConfiguration;
import unnamed.InputTarget;
import unnamed.TextEditState;

public class TextInputPlugin {
    public View a;
    public InputMethodManager b;
    public InputTarget e;
    public InputConfiguration f;
    public EditingState h;
    public boolean i;
    public boolean p;
    public Rect m;
    public TextEditState o;

    public TextInputPlugin(View view) {
        a = view;
        b = view.getContext().getSystemService(InputMethodManager.class);
        h = new EditingState(null, view);
        d();
    }

    // ends the previous client: no target, no configuration, no autofill
    public void d() {
        e = new InputTarget(0, 0, false);
        f = null;
        e(null);
    }

    // the view takes part in autofill only while the configuration has autofill info
    public void e(InputConfiguration configuration) {
        a.setImportantForAutofill(configuration != null && configuration.autofill != null
                ? View.IMPORTANT_FOR_AUTOFILL_YES : View.IMPORTANT_FOR_AUTOFILL_NO);
    }
}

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
    public View view;
    public InputMethodManager inputMethodManager;
    public InputTarget inputTarget;
    public InputConfiguration configuration;
    public EditingState editable;
    public boolean restartInputPending;
    public boolean inputConnectionLocked;
    public Rect lastClientRect;
    public TextEditState lastKnownState;

    public TextInputPlugin(View view) {
        this.view = view;
        inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
        editable = new EditingState(null, view);
        clearTextInputClient();
    }

    // ends the previous client: no target, no configuration, no autofill
    public void clearTextInputClient() {
        inputTarget = new InputTarget(0, 0, false);
        configuration = null;
        updateAutofill(null);
    }

    // the view takes part in autofill only while the configuration has autofill info
    public void updateAutofill(InputConfiguration configuration) {
        view.setImportantForAutofill(configuration != null && configuration.autofill != null
                ? View.IMPORTANT_FOR_AUTOFILL_YES : View.IMPORTANT_FOR_AUTOFILL_NO);
    }
}

/*
 * A text buffer that is itself the Editable behind an input connection, so keyboard edits change
 * this object directly. applyState overwrites the text, selection and composing region from a
 * TextEditState, then passes the same positions to the input method manager.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import io.flutter.plugin.editing.TextInputPlugin;
import java.util.ArrayList;
import java.util.List;

public class EditingState extends SpannableStringBuilder {
    public final View view;
    public final List<TextInputPlugin> listeners = new ArrayList<>();
    final BaseInputConnection connection;

    public EditingState(TextEditState state, View view) {
        this.view = view;
        // The true argument makes the connection a full editor, and getEditable returns this
        // builder so every edit happens in place.
        connection = new BaseInputConnection(view, true) {
            @Override
            public Editable getEditable() {
                return EditingState.this;
            }
        };
        if (state != null) {
            applyState(state);
        }
    }

    public void addListener(TextInputPlugin listener) {
        listeners.add(listener);
    }

    public void removeListener(TextInputPlugin listener) {
        listeners.remove(listener);
    }

    public void applyState(TextEditState state) {
        replace(0, length(), state.text);
        // A negative selectionStart means there is no selection, so the selection spans are
        // removed instead of set.
        if (state.selectionStart >= 0) {
            Selection.setSelection(this, state.selectionStart, state.selectionEnd);
        } else {
            Selection.removeSelection(this);
        }
        connection.setComposingRegion(state.composingStart, state.composingEnd);
        // The input method gets the same positions so that its cursor and composing state match
        // the replaced text.
        view.getContext().getSystemService(InputMethodManager.class).updateSelection(view,
                state.selectionStart, state.selectionEnd, state.composingStart, state.composingEnd);
    }
}

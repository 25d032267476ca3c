/*
 * Collects cue text and alignment around a settings object, then builds a CueItem.
 */
package unnamed;

import android.text.Layout;

public class CueBuilder {
    public CharSequence text;
    public Layout.Alignment alignment;
    public final CueInfoBuilder settings;

    public CueBuilder(CharSequence text, CueInfoBuilder settings) {
        this.text = text;
        this.settings = settings;
    }

    public CueItem build() {
        // The item gets the current text and alignment but shares the same settings object.
        // Alignment stays null unless it was set.
        return new CueItem(text, alignment, settings);
    }
}

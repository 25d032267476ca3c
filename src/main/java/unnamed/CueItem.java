/*
 * Cue text, alignment and settings as captured by CueBuilder.build, where settings is the same
 * object, not a copy.
 */
package unnamed;

import android.text.Layout;

public class CueItem {
    public final CharSequence text;
    public final Layout.Alignment alignment;
    public final CueInfoBuilder settings;

    public CueItem(CharSequence text, Layout.Alignment alignment, CueInfoBuilder settings) {
        this.text = text;
        this.alignment = alignment;
        this.settings = settings;
    }
}

/*
 * Immutable pairing of an Intent with an untyped extra object; LauncherWrapper passes null as the
 * extra.
 */
package unnamed;

import android.content.Intent;

public final class IntentHolder {
    public final Intent intent;
    public final Object extra;

    public IntentHolder(Intent intent, Object extra) {
        this.intent = intent;
        this.extra = extra;
    }
}

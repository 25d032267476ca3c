package unnamed;

import android.content.Context;

/** Package manager queries go through the application context. */
public final class Wrappers {
    public final Context context;

    public Wrappers(Context context) {
        this.context = context;
    }

    public static Wrappers packageManager(Context context) {
        Context app = context.getApplicationContext();
        return new Wrappers(app != null ? app : context);
    }
}

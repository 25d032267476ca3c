/*
 * Implements AuthLauncher by building a new DispatchingWrapper for each call and forwarding the
 * launch to it. The wrapper receives this object's kind and the delegate's target cast to an
 * Intent, so that target must be an Intent or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.linusu.flutter_web_auth_2.AuthenticationManagementActivity;

public final class LauncherWrapper implements AuthLauncher {
    public final int kind;
    public final Delegate delegate;

    public LauncherWrapper(int kind, Delegate delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // The built intent is launched without start options.
    private DispatchingWrapper launcher() {
        // A new wrapper is built on each call, so no wrapper object carries over from one launch
        // to the next.
        return new DispatchingWrapper(kind, new IntentHolder((Intent) delegate.target, null));
    }

    @Override
    public void launchWithHttpsRedirect(AuthenticationManagementActivity activity, ObjectUtils callback, Uri uri,
            String redirectHost, String redirectPath) {
        launcher().launchWithHttpsRedirect(activity, callback, uri, redirectHost, redirectPath);
    }

    @Override
    public void launchWithSchemeRedirect(AuthenticationManagementActivity activity, ObjectUtils callback, Uri uri,
            String redirectScheme) {
        launcher().launchWithSchemeRedirect(activity, callback, uri, redirectScheme);
    }
}

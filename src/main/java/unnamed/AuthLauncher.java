/*
 * Declares two ways to start a flow from the activity, each given a callback and the Uri to open.
 * One takes the redirect's https host and path; the other takes only its scheme.
 */
package unnamed;

import android.net.Uri;

import com.linusu.flutter_web_auth_2.AuthenticationManagementActivity;

public interface AuthLauncher {
    void launchWithHttpsRedirect(AuthenticationManagementActivity activity, ObjectUtils callback, Uri uri,
            String redirectHost, String redirectPath);

    void launchWithSchemeRedirect(AuthenticationManagementActivity activity, ObjectUtils callback, Uri uri,
            String redirectScheme);
}

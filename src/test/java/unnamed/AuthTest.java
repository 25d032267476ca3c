/*
 * Robolectric tests for sign-in callbacks and the auth tab launcher. Callbacks record results and
 * failures in got through cb, while controllers post work to ex, which only queues Runnables.
 * signInFailure and handlerResult assert nothing arrives until the queue is run by hand, showing
 * that delivery goes through the executor. authTab checks the extras added to the custom tab
 * intent and the URI each launch method starts.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import com.linusu.flutter_web_auth_2.AuthenticationManagementActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    final List<Object> got = new ArrayList<>();
    final List<Runnable> queue = new ArrayList<>();
    /**
     * Queue-only executor: nothing runs until a test calls queue.forEach.
     */
    final Executor ex = queue::add;
    final CredentialCallback cb = new CredentialCallback() {
        public void onResult(Object r) { got.add(r); }
        public void onError(CredentialFailure f) { got.add(f); }
    };

    @Test
    public void signInFailure() {
        new DispatchCallback(1, new BeginSignInController(ex, cb), null).onFailure(new ApiError(new ApiStatus(7), "net"));
        new DispatchCallback(0, new SignInIntentController(ex, cb), null).onFailure(new ApiError(new ApiStatus(10), "dev"));
        // A signal cancelled before the next two failures; the count of two below shows those
        // failures deliver nothing.
        CancellationSignal s = new CancellationSignal();
        s.cancel();
        new DispatchCallback(1, new BeginSignInController(ex, cb), s).onFailure(new Exception());
        new DispatchCallback(0, new SignInIntentController(ex, cb), s).onFailure(new Exception());
        assertTrue(got.isEmpty());
        queue.forEach(Runnable::run);
        assertEquals(2, got.size());
        // Status 7 on the begin-sign-in path becomes InterruptedFailure, with code and text in the
        // message; status 10 on the sign-in intent path becomes NoCredentialFailure.
        assertTrue(got.get(0) instanceof InterruptedFailure);
        assertEquals("During begin sign in, failure response from one tap: 7: net", ((Exception) got.get(0)).getMessage());
        assertTrue(got.get(1) instanceof NoCredentialFailure);
    }

    @Test
    public void handlerResult() {
        new TaggedDispatcher(6, new ClearStateHandler(ex, cb)).onResult(null);
        new TaggedDispatcher(7, new CredentialRequestHandler(ex, cb)).onResult("cred");
        assertTrue(got.isEmpty());
        queue.forEach(Runnable::run);
        // Arrays.asList is needed because List.of rejects null; the clear-state handler forwards
        // its null result unchanged.
        assertEquals(Arrays.asList(null, "cred"), got);
    }

    @Test
    public void authorizeFailure() {
        // No executor here, so the failure lands in got at once as an AuthException with
        // AUTHORIZE_FAILURE and no message.
        new TaggedDispatcher(0, (PendingResult) got::add).onFailure(new Exception());
        AuthException e = (AuthException) got.get(0);
        assertEquals(AuthError.AUTHORIZE_FAILURE, e.error);
        assertNull(e.getMessage());
    }

    @Test
    public void authTab() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        DispatchingWrapper b = new DispatchingWrapper(0, new IntentHolder(i, new SharedFactory()));
        AuthLauncher l = b.enableEphemeralBrowsing().build();
        // The builder adds its extras to the Intent it was given instead of copying it.
        assertSame(i, b.getIntent());
        assertTrue(i.getBooleanExtra("androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING", false));
        assertTrue(i.getBooleanExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", false));
        assertTrue(i.hasExtra("android.support.customtabs.extra.SESSION"));
        var a = Robolectric.buildActivity(AuthenticationManagementActivity.class).get();
        Uri u = Uri.parse("https://a.b/c"), v = Uri.parse("app:/auth");
        // Robolectric records each started activity in order; both the HTTPS-redirect and the
        // scheme-redirect launches carry the given URI as data.
        l.launchWithHttpsRedirect(a, new ObjectUtils(), u, "a.b", "/d");
        assertEquals(u, shadowOf(a).getNextStartedActivity().getData());
        l.launchWithSchemeRedirect(a, new ObjectUtils(), v, "app");
        assertEquals(v, shadowOf(a).getNextStartedActivity().getData());
    }
}

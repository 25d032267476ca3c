/*
 * Robolectric tests that drive TaggedDispatcher and DispatchingWrapper through small fakes and
 * check what reaches them. Each fake appends to the got list, and each test asserts on that list's
 * contents in order. JUnit builds a new instance per test, so got starts empty every time. The
 * restart test also uses the shadow LocationManager and the main looper, so a requested location
 * update is delivered inside the test.
 */
package unnamed;

import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * Collects, in call order, every value the fakes receive: results, locations, error codes,
     * outcomes and service flags.
     */
    final List<Object> got = new ArrayList<>();
    /**
     * Receiver handed to LocationRequester and to the tag 25 and 26 dispatchers; locations and
     * error codes land in got as they arrive.
     */
    final LocationReceiver rec = new LocationReceiver() {
        public void onLocation(Location l) { got.add(l); }
        public void onError(int code) { got.add(code); }
    };

    @Test
    public void results() {
        // The same onResult call is expected to reach both a ResultSink and a ResultHandler
        // target, so the three values appear in the order sent.
        new TaggedDispatcher(4, (ResultSink) got::add).onResult("a");
        new TaggedDispatcher(5, (ResultSink) got::add).onResult("b");
        new TaggedDispatcher(0, (ResultHandler) got::add).onResult("c");
        assertEquals(List.of("a", "b", "c"), got);
    }

    @Test
    public void restart() {
        var c = RuntimeEnvironment.getApplication();
        var lm = c.getSystemService(LocationManager.class);
        // Enabled first, so the request below is made against an enabled GPS provider.
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true);
        var r = new LocationRequester(c, GPS_PROVIDER, rec);
        // A pending request is set before dispatch; the test expects tag 24 with a null result to
        // issue it, so that the simulated fix reaches rec.
        r.pendingRequest = new LocationRequest.Builder(1000).build();
        new TaggedDispatcher(24, r).onResult(null);
        var l = new Location(GPS_PROVIDER);
        l.setLatitude(12);
        shadowOf(lm).simulateLocation(l);
        // Delivery is posted to the main looper, so the looper is idled before got is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, ((Location) got.get(0)).getLatitude(), 0);
        new TaggedDispatcher(25, rec).onResult(l);
        assertSame(l, got.get(1));
    }

    @Test
    public void error() {
        // A failed task on tag 26 is expected to report error code 2 to the receiver.
        new TaggedDispatcher(26, rec).onFailure(new Exception());
        assertEquals(List.of(2), got);
    }

    @Test
    public void completion() {
        // Records only the outcome's value field; failure outcomes are read back below as
        // FailureOutcome.
        ResultContinuation k = o -> got.add(o.value);
        var e = new Exception();
        TaggedDispatcher d = new TaggedDispatcher(20, k);
        d.onComplete(new PendingTask(true, "v", null));
        d.onComplete(new PendingTask(false, null, e));
        // A failed task without an exception still yields a FailureOutcome, whose exception
        // carries the message "Unknown error".
        d.onComplete(new PendingTask(false, null, null));
        assertEquals("v", got.get(0));
        assertSame(e, ((FailureOutcome) got.get(1)).exception);
        assertEquals("Unknown error", ((FailureOutcome) got.get(2)).exception.getMessage());
        got.clear();
        // Appends the status flag, or the error code string, so the final list mixes booleans and
        // strings.
        CallbackHolder h = new CallbackHolder(new ServiceStatusCallback() {
            public void onServiceStatus(boolean on) { got.add(on); }
            public void reportError(String code, String m, Object o) { got.add(code); }
        });
        TaggedDispatcher t = new TaggedDispatcher(1, h);
        // Five completions: two settings states, a null states object, a successful task with no
        // result, and a failed task; the last three are each expected to report
        // ErrorCodes.codeOf(3).
        t.onComplete(ok(new SettingsStates(false, true)));
        t.onComplete(ok(new SettingsStates(false, false)));
        t.onComplete(ok(null));
        t.onComplete(new PendingTask(true, null, null));
        t.onComplete(new PendingTask(false, null, e));
        String c = ErrorCodes.codeOf(3);
        assertEquals(List.of(true, false, false, c, c), got);
    }

    /**
     * Wraps the states in the response and result objects that a successful settings task carries.
     */
    static PendingTask ok(SettingsStates s) {
        return new PendingTask(true, new SettingsResponse(new SettingsResult(s)), null);
    }

    @Test
    public void flow() {
        FlowInfo info = new FlowInfo() {};
        // Emits 1 then 2 and returns the second emit's result, which collect is expected to pass
        // back; the collector's add returns true.
        DispatchingWrapper w = new DispatchingWrapper(0, new FlowSource() {
            public FlowInfo info() { return info; }
            public Object collect(Collector c, ContinuationHandle k) { c.emit(1, k); return c.emit(2, k); }
        });
        assertSame(info, w.info());
        assertEquals(true, w.collect((v, k) -> got.add(v), null));
        assertEquals(List.of(1, 2), got);
    }

    @Test
    public void states() {
        // With tag 9 the wrapper acts as a state holder: it starts at Sentinels.EMPTY, keeps a
        // higher level over a lower one, and keeps a FinalState against any later update.
        DispatchingWrapper w = new DispatchingWrapper(9);
        assertSame(Sentinels.EMPTY, w.currentState());
        var two = new LevelState(2);
        var fin = new FinalState(9);
        w.updateState(two);
        w.updateState(new LevelState(1));
        assertSame(two, w.currentState());
        w.updateState(fin);
        assertSame(fin, w.currentState());
        w.updateState(new LevelState(99));
        assertSame(fin, w.currentState());
        w = new DispatchingWrapper(9);
        // After an InitialState, a LevelState is still accepted.
        w.updateState(new InitialState());
        w.updateState(two);
        assertSame(two, w.currentState());
    }
}

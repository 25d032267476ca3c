/*
 * Robolectric tests for MetricsListener, which turns player analytics into platform media-metrics
 * reports. Each test feeds it through DispatchCallback. The step helper records an event time for
 * every flag and then reports the flag set as one finished iteration against PlayerImpl p. The
 * load helper and the tagged dispatchers deliver single callbacks. The listener hands each
 * outgoing report to the executor lambda, which stores it in runs instead of running it, so last
 * and count read what was reported, by kind. Network state comes from the shadow
 * ConnectivityManager, set through net.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.*;
import android.media.metrics.*;
import android.net.*;
import android.system.*;
import java.io.*;
import java.net.*;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Reports queued by the listener, oldest first; nothing runs them unless a test does.
     */
    final ArrayList<DispatchRunnable> runs = new ArrayList<>();
    /**
     * The executor lambda casts each submitted task, so the listener is expected to submit only
     * DispatchRunnable instances.
     */
    final MetricsListener m = new MetricsListener(RuntimeEnvironment.getApplication(), r -> runs.add((DispatchRunnable) r));
    final PlayerImpl p = new PlayerImpl();
    final AnalyticsCollector c = new AnalyticsCollector();
    /**
     * Two periods; the first period's duration of 5000 is what the sessions test reads back as the
     * media duration.
     */
    final MediaTimeline tl = new MediaTimeline(new Object[] {"a", "b"}, new long[] {5000, -1});
    final PeriodId a = new PeriodId("a", 0);
    final TrackFormat f = new TrackFormat();

    /**
     * Every flag gets the same AnalyticsEventTime, so all events in one step refer to period id on
     * timeline t.
     */
    void step(PeriodId id, MediaTimeline t, int... flags) {
        for (int flag : flags) c.eventTimes.put(flag, new AnalyticsEventTime(t, id));
        new DispatchCallback(0, c, p).onIterationFinished(m, new FlagSet(flags));
    }

    Object last(int kind) {
        // Scans backward so the newest report of that kind wins; returns null if none was queued.
        for (int i = runs.size() - 1; i >= 0; i--) if (runs.get(i).kind == kind) return runs.get(i).event;
        return null;
    }

    long count(int kind) {
        return runs.stream().filter(r -> r.kind == kind).count();
    }

    void net(NetworkInfo info) {
        // Looks up the connectivity service by its string name and replaces its active network;
        // null leaves no active network.
        shadowOf((ConnectivityManager) m.context.getSystemService("connectivity")).setActiveNetworkInfo(info);
    }

    void load(int trackType) {
        // Delivers one load completion for period a, with the shared format f and the given track
        // type.
        new DispatchCallback(0, new AnalyticsEventTime(tl, a), new LoadData(1, trackType, f, 0)).invoke(m);
    }

    @Test
    public void pendingFormats() {
        load(2);
        load(1);
        load(3);
        String id = m.sessionManager.getSessionForPeriod(tl, a);
        // Track types 2, 1 and 3 are expected to fill the video, audio and text slots, each tagged
        // with the session of period a.
        for (PendingFormatUpdate u : new PendingFormatUpdate[] {m.videoFormatUpdate, m.audioFormatUpdate, m.textFormatUpdate}) {
            assertSame(f, u.format);
            assertEquals(id, u.sessionId);
        }
    }

    @Test
    public void downstreamFormat() {
        Object[] got = new Object[3];
        LoadData d = new LoadData(1, 2, f, 0);
        // The dispatcher's window index 4 and period a are expected to reach the listener together
        // with the load data, unchanged.
        new DispatchCallback(0, new SourceEventDispatcher(4, a), d).accept(
                (SourceEventListener) (w, id, data) -> { got[0] = w; got[1] = id; got[2] = data; });
        assertArrayEquals(new Object[] {4, a, d}, got);
    }

    @Test
    public void sessions() {
        // A first step on period a starts a session; the builder's duration is expected to come
        // from the timeline, 5000.
        step(a, tl, 0);
        assertEquals(5000, m.metricsBuilder.build().getMediaDurationMillis());
        m.droppedFrames = 3;
        // Moving to period b with 3 dropped frames is expected to close the first session with one
        // kind-9 report carrying those 3 frames.
        step(new PeriodId("b", 1), tl, 11);
        assertEquals(3, ((PlaybackMetrics) last(9)).getVideoFramesDropped());
        PeriodId c3 = new PeriodId("c", 2);
        MediaTimeline t2 = new MediaTimeline(new Object[] {"c"}, new long[] {1});
        // Switching to a new timeline ends one more session, leaving exactly one open session and
        // two kind-9 reports.
        step(c3, t2, 0);
        assertEquals(2, count(9));
        assertEquals(1, m.sessionManager.sessions.size());
        // Flag 1028 is expected to finish the last session: a third report, no builder and no
        // sessions.
        step(c3, t2, 1028);
        assertEquals(3, count(9));
        assertNull(m.metricsBuilder);
        assertTrue(m.sessionManager.sessions.isEmpty());
        // Running every queued report exercises the send path; the test fails if any of them
        // throws.
        for (DispatchRunnable r : runs) r.run();
    }

    @Test
    public void drmAndUnderruns() {
        // Of the two scheme entries only the second uses DrmUuids.PLAYREADY_UUID; the test expects
        // DRM type 2 for this format.
        f.drmInitData = new DrmInitData(new SchemeData(new java.util.UUID(1, 2)), new SchemeData(DrmUuids.PLAYREADY_UUID));
        // f is the selected (second) track of the group, so its DRM data is the one the listener
        // sees.
        p.currentTracks = new TrackSet(new TrackGroupInfo(new TrackGroup(2, new TrackFormat(), f), new boolean[] {false, true}));
        step(a, tl, 2, 1011);
        assertEquals(2, m.metricsBuilder.build().getDrmType());
        assertEquals(1, m.audioUnderruns);
    }

    int code(int e, Throwable cause) {
        // Builds the error to report: type 0 for an IOException cause and 1 otherwise, plus a
        // third value equal to e, capped at 4 once e reaches 5.
        m.pendingError = new PlayerError(e, cause instanceof IOException ? 0 : 1, e < 5 ? e : 4, cause);
        step(a, tl, 1);
        PlaybackErrorEvent ev = (PlaybackErrorEvent) last(6);
        // Packs code and subcode into one number; for example, error 24 with subcode 25 gives
        // 24025.
        return ev.getErrorCode() * 1000 + ev.getSubErrorCode();
    }

    DrmSessionError drm(Throwable t) {
        return new DrmSessionError(t);
    }

    @Test
    public void errorCauses() {
        IOException io = new IOException();
        RuntimeException re = new RuntimeException();
        FileNotFoundException denied = new FileNotFoundException();
        denied.initCause(new ErrnoException("open", OsConstants.EACCES));
        // Triples of error code, cause and expected packed result, read three at a time below.
        Object[] cases = {
            1001, null, 20000, 1002, io, 21000, 4, new HttpStatusError(404), 5404,
            4, new InvalidContentTypeError("x"), 11000, 4, new MalformedDataError("x"), 11000,
            4, new HttpDataSourceError("", new UnknownHostException(), 2), 6000,
            4, new DatagramError(new SocketTimeoutException()), 7000, 4, new HttpDataSourceError("", io, 1), 4000,
            4, new DatagramError(io), 8000,
            4, drm(new MediaDrm.MediaDrmStateException(MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG, "")), 24025,
            4, drm(new MediaDrm.MediaDrmStateException(MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE, "")), 25017,
            4, drm(new NotProvisionedException("")), 24000, 4, drm(new DeniedByServerException("")), 29000,
            4, drm(new UnsupportedDrmError()), 23000, 4, drm(new KeysExpiredError()), 28000,
            4, drm(new MediaDrmResetException("")), 27000, 4, drm(io), 30000,
            4, new FileDataSourceError(denied), 32000, 4, new FileDataSourceError(new FileNotFoundException()), 31000,
            4, io, 9000, 0, re, 35000, 3, re, 15000, 2, re, 23000,
            4, new DecoderInitError("android.media.MediaCodec.error_neg_2"), 12998, 4, new DecoderError(5), 14005,
            4, new AudioSinkInitError(), 17000, 4, new AudioSinkWriteError(3), 18003,
            4, new MediaCodec.CryptoException(MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY, ""), 26007, 4, re, 22000};
        for (int i = 0; i < cases.length; i += 3) {
            // The assertion message is the triple's start index, so a failure points at its case.
            assertEquals("" + i, cases[i + 2], code((Integer) cases[i], (Throwable) cases[i + 1]));
        }
        // With ioErrorType set to 4, the same malformed-data cause is expected to map to 10000
        // instead of 11000.
        m.ioErrorType = 4;
        assertEquals(10000, code(4, new MalformedDataError("x")));
        // Without an active network, the unknown-host case is expected to map to 3000 instead of
        // 6000.
        net(null);
        assertEquals(3000, code(4, new HttpDataSourceError("", new UnknownHostException(), 2)));
    }

    @Test
    public void trackChanges() {
        f.height = 720;
        // A single selected track group of type 2 holding f, so its height of 720 should show up
        // in the change event.
        p.currentTracks = new TrackSet(new TrackGroupInfo(new TrackGroup(2, f), new boolean[] {true}));
        load(2);
        step(a, tl, 2);
        TrackChangeEvent e = (TrackChangeEvent) last(7);
        assertEquals(1, e.getTrackType());
        assertEquals(2, e.getTrackChangeReason());
        assertEquals(720, e.getHeight());
        // Replacing it with only a type 1 group is expected to report track state 0 and clear
        // currentVideoFormat.
        p.currentTracks = new TrackSet(new TrackGroupInfo(new TrackGroup(1, new TrackFormat()), new boolean[] {true}));
        step(a, tl, 2);
        assertEquals(0, ((TrackChangeEvent) last(7)).getTrackState());
        assertNull(m.currentVideoFormat);
    }

    @Test
    public void network() {
        // Rows of connectivity type, subtype and expected networkType; each row replaces the
        // active network before its step.
        int[][] cases = {{1, 0, 2}, {9, 0, 3}, {0, 2, 4}, {0, 3, 5}, {0, 13, 6}, {0, 20, 8}, {0, 18, 1}, {17, 0, 1}};
        for (int[] k : cases) {
            net(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, k[0], k[1], true, NetworkInfo.State.CONNECTED));
            step(a, tl, 1);
            assertEquals(k[2], m.networkType);
        }
        net(null);
        step(a, tl, 1);
        // With no network at all, the network event is expected to carry type 9.
        assertEquals(9, ((NetworkEvent) last(5)).getNetworkType());
    }

    @Test
    public void states() throws Exception {
        // Rows of player state, playWhenReady flag and expected reported state, applied in
        // sequence, so each row starts from the state the previous one left.
        int[][] cases = {{2, 1, 2}, {3, 1, 3}, {3, 0, 4}, {2, 1, 6}, {2, 0, 7}, {4, 1, 11}, {1, 1, 12}};
        for (int[] k : cases) {
            p.playbackInfo.state = k[0];
            p.playbackInfo.playWhenReady = k[1] == 1;
            step(a, tl, 1);
            assertEquals(k[2], ((PlaybackStateEvent) last(8)).getState());
        }
        p.playbackInfo.error = new PlayerError(1001, 0, 0, null);
        // An error on the playback info, reported with flag 10, is expected to move the reported
        // state to 13.
        step(a, tl, 10);
        assertEquals(13, m.reportedState);
        Throwable[] thrown = new Throwable[1];
        // Stepping from another thread is expected to throw IllegalStateException; the array
        // carries it out of the thread, and join makes it visible before the assert.
        Thread t = new Thread(() -> { try { step(a, tl, 1); } catch (Throwable e) { thrown[0] = e; } });
        t.start();
        t.join();
        assertTrue(thrown[0] instanceof IllegalStateException);
    }

    @Test
    public void tagged() {
        PlayerError e = new PlayerError(1001, 0, 0, null);
        new TaggedDispatcher(8, e).invoke(m);
        DecoderCounts d = new DecoderCounts();
        d.droppedBuffers = 2;
        d.renderedBuffers = 5;
        // The two identical decoder-count dispatches are expected to add up: 2+2 dropped frames
        // and 5+5 played frames.
        new TaggedDispatcher(new ConstructorTag(), d, 9).invoke(m);
        new TaggedDispatcher(new ConstructorTag(), d, 9).invoke(m);
        // A load error for a LoadData whose first value is 4 is expected to set ioErrorType to 4.
        new TaggedDispatcher(new ConstructorTag(), new LoadInfo(), new LoadData(4, 0, f, 0), new IOException(), false).invoke(m);
        assertSame(e, m.pendingError);
        assertEquals(4, m.droppedFrames);
        assertEquals(10, m.playedFrames);
        assertEquals(4, m.ioErrorType);
    }
}

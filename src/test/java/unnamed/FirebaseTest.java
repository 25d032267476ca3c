/*
 * Robolectric tests for Firebase messaging and component glue driven through DispatchingWrapper,
 * DispatchCallback and TaggedDispatcher. They cover clearing restored preferences once behind a
 * marker file, stopping a service once a task completes, removing a pending entry, retrying a
 * token request with a new installation id, creating components inside a trace section or from a
 * version extractor, and tracking service bindings.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.os.Bundle;
import android.os.IBinder;
import com.google.firebase.messaging.FirebaseMessagingService;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Records compare by id, so two Conn(1) objects are equal yet distinct; tracksBindings relies
     * on this.
     */
    record Conn(int id) implements ServiceConnection {
        public void onServiceConnected(ComponentName n, IBinder b) {}
        public void onServiceDisconnected(ComponentName n) {}
    }

    @Test public void clearsRestoredStateOnce() {
        SharedPreferences p = ctx.getSharedPreferences("com.google.android.gms.appid", 0);
        p.edit().putString("k", "v").commit();
        // The first construction clears the appid preferences and creates the no-backup marker
        // file; the second sees the marker and keeps the new value.
        new DispatchingWrapper(ctx, 26);
        assertTrue(p.getAll().isEmpty());
        assertTrue(new File(ctx.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").exists());
        p.edit().putString("k", "v").commit();
        new DispatchingWrapper(ctx, 26);
        assertEquals("v", p.getString("k", null));
    }

    @Test public void finishesIntent() {
        FirebaseMessagingService s = Robolectric.setupService(FirebaseMessagingService.class);
        Intent i = new Intent("x");
        // startId 7 is expected back through stopSelfResult once the completed task is reported.
        s.onStartCommand(i, 0, 7);
        new DispatchCallback(0, s, i).onComplete(new PendingTask(true, null, null));
        assertEquals(7, shadowOf(s).getStopSelfResultId());
    }

    @Test public void removesPending() {
        SimpleMap m = new SimpleMap();
        m.put("k", 1);
        PendingTask t = new PendingTask(true, "tok", null);
        // then returns the same task and removes key "k" from the map held in the pair's second
        // slot.
        assertSame(t, new DispatchCallback(0, "k", new ObjectPair(null, m)).then(t));
        assertTrue(m.isEmpty());
    }

    @Test public void retriesWithNewFid() throws Exception {
        File f = new File(ctx.getFilesDir(), "fid");
        TokenFetcher tf = new TokenFetcher(new InstallationsImpl(new InstallationStore(f)), "42");
        // The first request creates an installation id, writes it to file f and puts it in the
        // bundle under "appid".
        String old = ((Bundle) tf.requestToken().getResult()).getString("appid");
        assertEquals(old, Files.readString(f.toPath()));
        TaggedDispatcher d = new TaggedDispatcher(0, tf);
        PendingTask ok = new PendingTask(true, "t", null), other = new PendingTask(false, null, new IOException("TIMEOUT"));
        // A success, and a failure other than FID_ALREADY_USED, come back unchanged and leave the
        // stored id alone.
        assertSame(ok, d.then(ok));
        assertSame(other, d.then(other));
        assertEquals(old, Files.readString(f.toPath()));
        // A FID_ALREADY_USED failure triggers a new request whose bundle carries a new id, which
        // is also written to f.
        Bundle req = (Bundle) ((PendingTask) d.then(new PendingTask(false, null, new IOException("FID_ALREADY_USED: x")))).getResult();
        String fid = req.getString("appid");
        assertNotEquals(old, fid);
        assertEquals(fid, Files.readString(f.toPath()));
        // The new id has 22 characters: the first from c to f, the rest word characters or
        // hyphens.
        assertTrue(fid.matches("[c-f][\\w-]{21}"));
    }

    @Test public void createsInTraceOrVersion() {
        PropertyBag bag = new PropertyBag().put(Context.class, ctx);
        // The factory returns the trace sections open while it runs, so the result shows creation
        // ran inside a section named "comp", and the check after it shows that section was closed.
        ComponentEntry e = new ComponentEntry(c -> new ArrayList<>(ShadowTrace.getCurrentSections()));
        assertEquals(List.of("comp"), new DispatchCallback(0, "comp", e).create(bag));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        VersionExtractor x = Context::getPackageName;
        // Tag 1 with a VersionExtractor builds a LibraryVersion from the name and the extracted
        // string.
        LibraryVersion v = (LibraryVersion) new DispatchCallback(1, "fire-lib", x).create(bag);
        assertEquals("fire-lib", v.name);
        assertEquals(ctx.getPackageName(), v.version);
    }

    @Test public void tracksBindings() {
        DispatchingWrapper t = DispatchingWrapper.getDoubleCheckedInstance();
        // The payload is the tracker's map of live connections.
        Map map = (Map) t.payload;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Conn a = new Conn(1), b = new Conn(1);
        Intent i = new Intent("bind").setComponent(new ComponentName("com.example.svc", "S"));
        assertTrue(t.bindServiceSafely(ctx, "test", i, a, Context.BIND_AUTO_CREATE, null));
        assertSame(a, map.get(a));
        // Binding an equal but distinct connection still returns true and logs "Duplicate
        // binding".
        assertTrue(t.bindServiceSafely(ctx, "test", i, b, Context.BIND_AUTO_CREATE, null));
        assertTrue(ShadowLog.getLogsForTag("ConnectionTracker").get(0).msg.startsWith("Duplicate binding"));
        // Unbinding with b releases a, the stored entry equal to it.
        t.unbindSafely(ctx, b);
        assertTrue(map.isEmpty());
        assertSame(a, app.getUnboundServiceConnections().get(0));
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.stopped";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = "com.stopped";
        pi.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(ctx.getPackageManager()).installPackage(pi);
        // Binding to a package flagged FLAG_STOPPED returns false and records nothing.
        assertFalse(t.bindServiceSafely(ctx, "test", new Intent().setComponent(new ComponentName("com.stopped", "S")), a, 1, null));
        assertTrue(map.isEmpty());
    }
}

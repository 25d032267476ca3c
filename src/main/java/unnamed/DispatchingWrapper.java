/*
 * Gathers many unrelated helpers into one class. A kind number fixed at construction and an
 * untyped payload decide how it behaves, and each method casts the payload to the type it needs:
 * app-id preferences, a list of timed cues, a compare-and-set reference, a text input plugin, an
 * intent holder for browser authentication, a service-connection map, a byte reader and others.
 * Constructors choose the payload, and callers must then use only the methods that match it, since
 * a mismatched cast fails with a ClassCastException. The cue methods share one ordered list:
 * addCues inserts by start time, findIndexForTime locates a time in it, and the getters and
 * discardCuesBefore read or trim it. bindServiceSafely records connections in the concurrent map,
 * and unbindSafely looks them up there and removes them.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.linusu.flutter_web_auth_2.AuthenticationManagementActivity;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.editing.TextInputPlugin;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class DispatchingWrapper
        implements AuthIntentBuilder,
        AuthLauncher, ValueObserver, CueParser, CallHandler, FlowSource, CueTimeline, SegmentIndex {

    /**
     * Only onMethodCall reads this: 19 takes the platform-view branch and any other value takes
     * the content-sensitivity branch. Constructors set it either from the caller or to a fixed
     * number for their payload type.
     */
    public final int kind;

    /**
     * Holds the single object every method works on; a null or mismatched payload fails at its
     * first use, not at construction.
     */
    public Object payload;

    /**
     * Kind 26 keeps the app-id preferences as the payload and uses a marker file in the no-backup
     * directory to spot restored data. That directory is excluded from backup, so a missing marker
     * with preferences that already hold entries means they came back from a restore, and they are
     * wiped. Any other kind just keeps the non-null context.
     */
    public DispatchingWrapper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 26: {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                this.payload = sharedPreferences;
                File noBackupFilesDir = context.getNoBackupFilesDir();
                File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
                if (!file.exists()) {
                    try {
                        // createNewFile returns false if the file was created first elsewhere, so
                        // only the caller that creates it checks and clears the preferences.
                        if (file.createNewFile()) {
                            boolean empty;
                            synchronized (this) {
                                empty = sharedPreferences.getAll().isEmpty();
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                synchronized (this) {
                                    // commit writes synchronously, so the cleared state is on disk
                                    // before the constructor returns.
                                    sharedPreferences.edit().clear().commit();
                                }
                            }
                        }
                    } catch (IOException e) {
                        // A failed marker creation is logged only at debug level, and the
                        // preferences are then left as they are.
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                        }
                    }
                }
                return;
            }
            default: {
                Objects.requireNonNull(context);
                this.payload = context;
                return;
            }
        }
    }

    /**
     * Stores a back-reference in the writer so that writeMessage can pass nested schemas this same
     * wrapper through writer.wrapper.
     */
    public DispatchingWrapper(CodedWriter writer) {
        this.kind = 6;
        NullChecks.checkNotNull(writer, "output");
        this.payload = writer;
        writer.wrapper = this;
    }

    /**
     * Kind 18 wraps a non-null list; withAppended builds new instances through this constructor
     * instead of changing an existing list.
     */
    public DispatchingWrapper(List elements) {
        this.kind = 18;
        Objects.requireNonNull(elements);
        this.payload = elements;
    }

    /**
     * Kind 21 keeps only the UUID as the payload.
     */
    public DispatchingWrapper(UUID uuid, int version, byte[] data, UUID[] keyIds) {
        this.kind = 21;
        this.payload = uuid;
    }

    public DispatchingWrapper(ConnectionSource source, ConnectionOptions options) {
        this.kind = 29;
        this.payload = source;
    }

    public DispatchingWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public DispatchingWrapper(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * Builds a fresh, empty payload for kinds that need no outside input; each case pairs with the
     * methods that cast to that type. Every unlisted kind gets the concurrent map used by
     * bindServiceSafely and unbindSafely.
     */
    public DispatchingWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: {
                // sharedHelper is a static field declared further down, but static initialisation
                // finishes before any constructor runs, so it is already set here.
                InfoFactory[] factories = {SharedFactory.DEFAULT, sharedHelper};
                CompositeInfoFactory factory = new CompositeInfoFactory(factories);
                this.payload = factory;
                return;
            }
            case 3:
                this.payload = new AtomicInteger(0);
                return;
            case 9:
                // Starts at the empty sentinel, which updateState treats like an initial state and
                // replaces with the first state that arrives.
                this.payload = new AtomicRef(Sentinels.EMPTY);
                return;
            case 11:
                this.payload = new HashMap<>();
                return;
            case 17:
                // The byte reader that parse resets on each call.
                this.payload = new ByteReader();
                return;
            case 22:
                // The ordered cue list shared by addCues, getCuesAt, the change-time getters and
                // discardCuesBefore.
                this.payload = new ArrayList<>();
                return;
            default:
                this.payload = new ConcurrentHashMap<>();
                return;
        }
    }

    public static DispatchingWrapper cachedInstance;

    public static DispatchingWrapper lazyInstance;
    /**
     * Creates the shared kind-0 instance, with no payload, on the first call; the method-level
     * lock makes concurrent first calls agree on one instance.
     */
    public static synchronized DispatchingWrapper getInstance() {
        if (lazyInstance == null) {
            lazyInstance = new DispatchingWrapper(0, false);
        }
        return lazyInstance;
    }
    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock in
     * the first check.
     */
    public static volatile DispatchingWrapper doubleCheckedInstance;
    public static final Object instanceLock = new Object();
    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two racing threads from both building one. The instance
     * uses kind 1, which gets a concurrent-map payload.
     */
    public static DispatchingWrapper getDoubleCheckedInstance() {
        if (doubleCheckedInstance == null) {
            synchronized (instanceLock) {
                if (doubleCheckedInstance == null) {
                    doubleCheckedInstance = new DispatchingWrapper(1);
                }
            }
        }
        DispatchingWrapper instance = doubleCheckedInstance;
        Globals.checkNotNull(instance);
        return instance;
    }

    /**
     * Shared constant built from zero and false for all five settings.
     */
    public static final ConfigValues emptyOptions =
        new ConfigValues(
            0,
            false,
            false,
            0,
            0
        );

    /**
     * Fixed answers for these interface methods, not taken from the payload.
     */
    @Override
    public boolean isExplicit() {
        return true;
    }

    @Override
    public int replacementBehavior() {
        return 2;
    }

    /**
     * Delegates to the wrapped flow source, which must be the payload.
     */
    @Override
    public FlowInfo info() {
        return ((FlowSource) payload).info();
    }

    @Override
    public Object collect(
            Collector flowCollector,
            ContinuationHandle continuation) {
        // The caller's collector is wrapped before being passed on, so the source emits into the
        // CollectorWrapper rather than straight into it.
        return ((FlowSource) payload).collect(
                new CollectorWrapper(flowCollector, null, 0),
                continuation
        );
    }

    /**
     * Shared default factory; it is also the second element of the composite factory built for
     * kind 2.
     */
    public static final DefaultInfoFactory sharedHelper = new DefaultInfoFactory();

    /**
     * Decodes an encoded image held in the buffer through the platform ImageDecoder, which needs
     * API level 28 or later; the header listener is given this wrapper. Decode errors are logged
     * and turned into a null return instead of being thrown.
     */
    public Bitmap decode(
        ByteBuffer buf,
        DecodeOptions options
    ) {
        ImageDecoder.Source source =
            ImageDecoder.createSource(buf);
        try {
            return ImageDecoder.decodeBitmap(
                source,
                new HeaderDecodedListener(this)
            );
        } catch (IOException e) {
            Log.e(
                "FlutterImageDecoderImplDefault",
                "Failed to decode image",
                e
            );
            return null;
        }
    }

    /**
     * Reads the current value without locking; updateState is the writer.
     */
    public TrackedState currentState() {
        return (TrackedState) ((AtomicRef) payload).get();
    }

    /**
     * Linear scan that returns the index of the first cue starting after timeUs. Because addCues
     * keeps the list sorted by start, this equals the number of cues starting at or before timeUs.
     * For starts 0, 5 and 10 and timeUs 5 the result is 2. An empty list or a time before every
     * start gives 0, and a time after all starts gives the list size.
     */
    public int findIndexForTime(long timeUs) {
        ArrayList<TimedCues> list = (ArrayList<TimedCues>) payload;
        for (int i = 0; i < list.size(); i++) {
            if (timeUs < list.get(i).startTimeUs) {
                return i;
            }
        }
        return list.size();
    }

    /**
     * Builds a context whose configuration carries the requested locale, so the resource lookup
     * returns that locale's translation; a null tag uses the current configuration.
     */
    public String getLocalizedString(String key, String localeTag) {
        Context baseContext = ((LocaleResources) payload).context;
        Context context;
        if (localeTag != null) {
            Locale locale = LocaleResources.parseLocale(localeTag);
            Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = baseContext.createConfigurationContext(configuration);
        } else {
            context = baseContext;
        }
        // The package name comes from the base context. getIdentifier returns 0 when the key is
        // not a string resource of that package, and then null is returned.
        String packageName = baseContext.getPackageName();
        int identifier = context.getResources().getIdentifier(key, "string", packageName);
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    public void executeDelegate() {
        ((HostController) payload).delegate.execute();
    }

    /**
     * Reads the shared flag and value together under the global lock; when no value is present,
     * the sentinel time is stored instead.
     */
    public void syncTimestamp() {
        PlaybackSession session = (PlaybackSession) this.payload;
        long timestamp;
        synchronized (Globals.lock) {
            timestamp = Globals.hasValue ? Globals.value : -9223372036854775807L;
        }
        session.timestampUs = timestamp;
        session.update(true);
    }

    /**
     * Copy-on-write append: the current list is copied into a new list sized for one more element
     * and wrapped in a new kind-18 instance, leaving this instance and its list unchanged.
     */
    public DispatchingWrapper withAppended(ChainElement element) {
        Collection current = (List) this.payload;
        Objects.requireNonNull(current);
        ArrayList list = new ArrayList<>(current.size() + 1);
        list.addAll(current);
        list.add(element);
        return new DispatchingWrapper(list);
    }

    /**
     * Switches the plugin to a new text client. The old client is cleared first, and the listener
     * is taken off the old editable before the new one replaces it and gets the listener, so the
     * old editable no longer reports to the plugin. The new editable starts from the autofill edit
     * state when the configuration has autofill data, otherwise from none. restartInputPending
     * makes the next setEditingState restart the input method.
     */
    public void setTextInputClient(int clientId, InputConfiguration configuration) {
        TextInputPlugin plugin = (TextInputPlugin) this.payload;
        plugin.clearTextInputClient();
        plugin.configuration = configuration;
        plugin.inputTarget = new InputTarget(2, clientId, false);
        plugin.editable.removeListener(plugin);
        AutofillInfo autofill;
        plugin.editable = new EditingState(
                (autofill = configuration.autofill) != null ? autofill.editState : null, plugin.view);
        plugin.updateAutofill(configuration);
        plugin.restartInputPending = true;
        if (plugin.inputTarget.type == 3) {
            plugin.inputConnectionLocked = false;
        }
        // Forgets the caret rectangle of the previous client until setEditableSizeAndTransform
        // sets a new one.
        plugin.lastClientRect = null;
        plugin.editable.addListener(plugin);
    }

    /**
     * Computes the screen rectangle of a width-by-height box under a 4x4 transform that, as the
     * indices show, is column-major: elements 12 and 13 hold the translation and 15 the
     * homogeneous divisor. The corner (0,0) therefore maps to (transform[12]/transform[15],
     * transform[13]/transform[15]) and seeds the bounds, and the other three corners are folded in
     * afterwards. Logical bounds are scaled by display density, with the minimum edges truncated
     * and the maximum edges rounded up. For density 2 and x bounds 10.3 to 50.2, the rectangle
     * spans 20 to 101.
     */
    public void setEditableSizeAndTransform(double width, double height, double[] transform) {
        TextInputPlugin plugin = (TextInputPlugin) this.payload;
        // min x, max x, min y, max y of the transformed rectangle
        double[] bounds = new double[4];
        // True when elements 3 and 7 are zero and 15 is one, meaning the matrix has no perspective
        // part; the calculator is told this.
        boolean isAffine = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0;
        double translateX = transform[12];
        double perspective = transform[15];
        bounds[0] = bounds[1] = translateX / perspective;
        bounds[2] = bounds[3] = transform[13] / perspective;
        BoundsCalculator calculator = new BoundsCalculator();
        calculator.affine = isAffine;
        calculator.matrix = transform;
        calculator.bounds = bounds;
        calculator.include(width, 0.0);
        calculator.include(width, height);
        calculator.include(0.0, height);
        float density = plugin.view.getContext().getResources().getDisplayMetrics().density;
        double scale = density;
        plugin.lastClientRect = new Rect((int) (bounds[0] * scale), (int) (bounds[2] * scale), (int) Math.ceil(bounds[1] * scale),
                (int) Math.ceil(bounds[3] * scale));
    }

    /**
     * Applies an editing state sent by the framework and decides whether the input method must
     * restart. If no restart is pending and the previous state had a non-empty composing region, a
     * restart is needed only when the new region differs in length or in any character. For
     * example, composing "ab" at 3 to 5 followed by "ab" at 0 to 2 compares equal and avoids a
     * restart. With no previous state or no previous composing region, the pending flag stays
     * false.
     */
    public void setEditingState(TextEditState state) {
        TextInputPlugin plugin = (TextInputPlugin) this.payload;
        View view = plugin.view;
        if (!plugin.restartInputPending) {
            TextEditState lastState = plugin.lastKnownState;
            if (lastState != null) {
                int start = lastState.composingStart;
                if (start >= 0) {
                    int end = lastState.composingEnd;
                    if (end > start) {
                        int length = end - start;
                        int newEnd = state.composingEnd;
                        int newStart = state.composingStart;
                        boolean changed = true;
                        if (length == newEnd - newStart) {
                            int offset = 0;
                            while (true) {
                                if (offset >= length) {
                                    changed = false;
                                    break;
                                }
                                // Compares character by character from the two region starts; the
                                // first mismatch leaves changed true.
                                if (lastState.text.charAt(offset + start) != state.text.charAt(offset + newStart)) {
                                    break;
                                }
                                offset++;
                            }
                        }
                        plugin.restartInputPending = changed;
                    }
                }
            }
        }
        // The state is recorded before it is applied, so the next call compares against it.
        plugin.lastKnownState = state;
        plugin.editable.applyState(state);
        if (plugin.restartInputPending) {
            // The restart happens after the new state is in the editable, and the flag is cleared
            // so one change causes one restart.
            plugin.inputMethodManager.restartInput(view);
            plugin.restartInputPending = false;
        }
    }

    /**
     * Updates the state without locks through a compare-and-set loop, which retries when another
     * thread changes the reference between get and set. From an initial state or the empty
     * sentinel, the new state is taken as is. From a level state, it is taken only if its level is
     * higher, so levels never go down. A final state is kept, and any other current type throws.
     */
    public void updateState(TrackedState newState) {
        Objects.requireNonNull(newState);
        AtomicRef ref = (AtomicRef) this.payload;
        Object expected;
        Object update;
        do {
            expected = ref.get();
            TrackedState current = (TrackedState) expected;
            update = current;
            if (update instanceof InitialState ? false : !ObjectUtils.areEqual(update, Sentinels.EMPTY)) {
                if (!(update instanceof LevelState)) {
                    if (!(update instanceof FinalState)) {
                        throw new UnmatchedBranchException();
                    }
                } else if (newState.level > current.level) {
                    update = newState;
                }
            } else {
                update = newState;
            }
            // Nulls on either side are swapped for the shared null marker before the
            // compare-and-set.
            NullMarker nullMarker = Checks.NULL_MARKER;
            if (expected == null) {
                expected = nullMarker;
            }
            if (update == null) {
                update = nullMarker;
            }
        } while (!ref.compareAndSet(expected, update));
    }

    /**
     * Maps a track's sample MIME type to a capability value. The value is 4 for image types the
     * platform decodes at this API level: AVIF from 34, HEIC and HEIF from 26, and JPEG, WebP, BMP
     * and PNG always. Other image types, or those types on older levels, give 1, and a missing or
     * non-image type gives 0. For example, image/avif on API 33 breaks out of the switch and
     * yields 1.
     */
    public static int mimeToDecodeSupport(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null && MimeTypeUtils.isImage(mimeType)) {
            switch (mimeType) {
                case "image/avif":
                    if (Build.VERSION.SDK_INT >= 34) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    break;
                case "image/heic":
                case "image/heif":
                    if (Build.VERSION.SDK_INT >= 26) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return Capabilities.create(4, 0, 0, 0);
                default:
                    break;
            }
            return Capabilities.create(1, 0, 0, 0);
        }
        return Capabilities.create(0, 0, 0, 0);
    }

    /**
     * Joins the two parts with fixed separators; formatPair("a", "b") gives "a|T|b|*".
     */
    public static String formatPair(String first, String second) {
        return first + "|T|" + second + "|*";
    }

    /**
     * Checks the callback and redirect arguments for null, then sets the URI on the held intent
     * and starts it with the holder's extra as the options bundle. The intent is changed in place,
     * so it keeps this URI for later launches.
     */
    @Override
    public void launchWithHttpsRedirect(
            AuthenticationManagementActivity activity,
            ObjectUtils callback,
            Uri uri,
            String redirectHost,
            String redirectPath) {
        Objects.requireNonNull(callback);
        Objects.requireNonNull(uri);
        Objects.requireNonNull(redirectHost);
        Objects.requireNonNull(redirectPath);
        IntentHolder holder = ((IntentHolder) this.payload);
        Intent intent = holder.intent;
        intent.setData(uri);

        activity.startActivity(
            intent,
            (Bundle) holder.extra
        );
    }

    /**
     * Same path as launchWithHttpsRedirect, with a scheme instead of a host and path.
     */
    @Override
    public void launchWithSchemeRedirect(
            AuthenticationManagementActivity activity,
            ObjectUtils callback,
            Uri uri,
            String redirectScheme) {
        Objects.requireNonNull(callback);
        Objects.requireNonNull(uri);
        Objects.requireNonNull(redirectScheme);
        IntentHolder holder = ((IntentHolder) this.payload);
        Intent intent = holder.intent;
        intent.setData(uri);

        activity.startActivity(
            intent,
            (Bundle) holder.extra
        );
    }

    /**
     * Sets the ephemeral browsing extra on the shared intent and returns this builder for
     * chaining.
     */
    @Override
    public AuthIntentBuilder enableEphemeralBrowsing() {
        Intent intent = ((IntentHolder) this.payload).intent;

        intent.putExtra(
            "androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING", true
        );

        return this;
    }

    /**
     * Returns the held intent, throwing a NullPointerException if the holder has none.
     */
    @Override
    public Intent getIntent() {
        Intent intent = ((IntentHolder) this.payload).intent;

        Objects.requireNonNull(intent);
        return intent;
    }

    /**
     * Finishes the builder. It flags the intent to launch as an auth tab and adds a session extra
     * with a null binder only if none is set, so an existing session is kept. The intent is then
     * wrapped in a kind-3 delegate inside a kind-3 launcher. This is the same intent object the
     * builder holds, so later builder calls still change it.
     */
    @Override
    public AuthLauncher build() {
        IntentHolder holder = ((IntentHolder) this.payload);
        Intent intent = holder.intent;

        intent.putExtra(
            "androidx.browser.auth.extra.LAUNCH_AUTH_TAB",
            true
        );
        boolean hasSession =
            intent.hasExtra(
                "android.support.customtabs.extra.SESSION"
            );
        if (!hasSession) {
            Bundle bundle = new Bundle();
            bundle.putBinder(
                "android.support.customtabs.extra.SESSION",
                  null
            );
            intent.putExtras(bundle);
        }
        ((SharedFactory) holder.extra)
            .getClass();
        Bundle bundle2 = new Bundle();

        intent.putExtras(bundle2);

        Delegate delegate =
            new Delegate(
                3,
                intent
            );
        return new LauncherWrapper(3, delegate);
    }

    /**
     * Returns the cues in effect at timeUs: the last cue starting at or before that time, unless
     * its end is set and already reached. With cues from 0 to 4 and from 10 with no end, time 6
     * finds index 1 and the first cue ended at 4, so the empty list is returned. Time 12 returns
     * the second cue's list.
     */
    @Override
    public CueList getCuesAt(
            long timeUs
    ) {
        int index =
            findIndexForTime(
                timeUs
            );

        if (index == 0) {
            return ArrayCueList.EMPTY;
        }
        ArrayList<TimedCues> list =
            (ArrayList<TimedCues>) payload;

        TimedCues cue =
            list.get(
                index - 1
            );
        // An end equal to the sentinel means the cue stays in effect until a later one follows.
        if (cue.endTimeUs != -9223372036854775807L
                && timeUs >= cue.endTimeUs) {
            return ArrayCueList.EMPTY;
        }
        return cue.cues;
    }

    @Override
    public void clear() {
        ((ArrayList) payload).clear();
    }

    /**
     * Finds the next time after timeUs at which the visible cues change, or Long.MIN_VALUE if they
     * never will. Before the first cue, that is the first start. Between cues, it is the previous
     * cue's end if that end is set and falls between timeUs and the next start; otherwise it is
     * the next start. After the last start, it is the last cue's end if that is still ahead. For
     * cues from 0 to 4 and from 10 on, time 2 returns 4 and time 6 returns 10.
     */
    @Override
    public long getNextCueChangeTime(
            long timeUs
    ) {
        ArrayList<TimedCues> list =
            (ArrayList<TimedCues>) payload;

        if (list.isEmpty()) {
            return Long.MIN_VALUE;
        }

        if (timeUs < list.get(0).startTimeUs) {
            return list.get(0).startTimeUs;
        }

        for (int i = 1; i < list.size(); i++) {
            long nextCueStartUs = list.get(i).startTimeUs;
            if (timeUs < nextCueStartUs) {
                long preCueEndUs =
                    list.get(
                        i - 1
                    ).endTimeUs;
                if (preCueEndUs != -9223372036854775807L
                        && preCueEndUs
                            > timeUs
                        && preCueEndUs
                            < nextCueStartUs
                ) {
                    return preCueEndUs;
                }
                return nextCueStartUs;
            }
        }
        long lastCueEndTimeUs =
            ((TimedCues) Checks.last(list)).endTimeUs;
        if (lastCueEndTimeUs != -9223372036854775807L
                && timeUs < lastCueEndTimeUs) {
            return lastCueEndTimeUs;
        }
        return Long.MIN_VALUE;
    }

    /**
     * Inserts a cue list in start order and reports whether it changes what is shown at
     * currentPositionUs. It counts only if it has started and not yet ended at that position, and
     * only if no listed cue starts after it but at or before the position, since that cue would
     * still be shown. Walking back from the end, the new cue goes after the last cue with an equal
     * or earlier start, so equal starts keep arrival order. For example, with cues starting at 0
     * and 8 and position 10, a new cue from 5 goes in at index 1 and returns false, because the
     * cue at 8 has already started.
     */
    @Override
    public boolean addCues(TimedCues cues, long currentPositionUs) {
        ArrayList<TimedCues> list = (ArrayList<TimedCues>) payload;
        long startTimeUs = cues.startTimeUs;
        // A real start time is required; the sentinel is rejected.
        Checks.checkArgument(startTimeUs != -9223372036854775807L);
        boolean shouldUpdate;
        if (startTimeUs <= currentPositionUs) {
            long endTimeUs = cues.endTimeUs;
            shouldUpdate = endTimeUs == -9223372036854775807L || currentPositionUs < endTimeUs;
        } else {
            shouldUpdate = false;
        }
        // Keep the list ordered by start time
        for (int i = list.size() - 1; i >= 0; i--) {
            if (startTimeUs >= list.get(i).startTimeUs) {
                list.add(i + 1, cues);
                return shouldUpdate;
            }
            if (list.get(i).startTimeUs <= currentPositionUs) {
                shouldUpdate = false;
            }
        }
        list.add(0, cues);
        return shouldUpdate;
    }

    /**
     * The segment index describes one segment: count 1, number 0 at time 0, lasting the whole
     * track. It also reports the sentinel as the next available time.
     */
    @Override
    public long getSegmentCount(
            long periodDurationUs
    ) {
        return 1L;
    }

    @Override
    public long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
        return 1L;
    }

    @Override
    public long getNextSegmentAvailableTimeUs(
            long periodDurationUs,
            long nowUnixTimeUs
    ) {

        return -9223372036854775807L;
    }

    @Override
    public long getTimeUs(long segmentNum) {
        return 0L;
    }

    @Override
    public long getSegmentNum(long timeUs, long periodDurationUs) {
        return 0L;
    }

    @Override
    public long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
        return 0L;
    }

    @Override
    public long getFirstSegmentNum() {
        return 0;
    }

    /**
     * Removes cues that can no longer be shown at or after timeUs. Every cue before the one in
     * effect at timeUs goes. That cue also goes if its end is set and earlier than timeUs; an end
     * equal to timeUs keeps it. With starts 0, 5 and 10, ends 3 and 8, and time 6, the index is 2
     * and the second cue runs until 8, so only the first is removed.
     */
    @Override
    public void discardCuesBefore(
            long timeUs
    ) {
        ArrayList<TimedCues> list =
            (ArrayList<TimedCues>) payload;

        int index =
            findIndexForTime(
                timeUs
            );
        if (index == 0) {
            return;
        }
        long preCueEndUs =
            list.get(
                index - 1
            ).endTimeUs;
        int subCuesLength =
            preCueEndUs
                == -9223372036854775807L
                || preCueEndUs
                    >= timeUs
            ? index - 1
            : index;

        list.subList(
            0,
            subCuesLength
        )
            .clear();
    }

    /**
     * With a single segment, its duration is the track duration.
     */
    @Override
    public long getDurationUs(
            long segmentNum, long trackDurationUs) {
        return trackDurationUs;
    }

    /**
     * Finds the latest time at or before timeUs at which the visible cues changed. It returns the
     * sentinel when the list is empty or timeUs is before every cue. An exact match with a later
     * cue's start returns that start. Otherwise it returns the preceding cue's start if that cue
     * is still showing, or its end if not. For cues from 0 to 4 and from 10 on, time 6 returns 4
     * and time 3 returns 0.
     */
    @Override
    public long getPreviousCueChangeTime(
            long timeUs
    ) {
        ArrayList<TimedCues> list =
            (ArrayList<TimedCues>) payload;

        if (
            list.isEmpty()
                || timeUs
                    < list.get(
                            0
                        )
                        .startTimeUs
        ) {
            return -9223372036854775807L;
        }

        for (int i = 1; i < list.size(); i++) {
            long cueStartUs = list.get(i).startTimeUs;
            if (timeUs == cueStartUs) {
                return cueStartUs;
            }
            if (timeUs < cueStartUs) {
                TimedCues preCue =
                    list.get(
                        i - 1
                    );
                return (preCue.endTimeUs
                            == -9223372036854775807L
                        || preCue.endTimeUs
                            > timeUs)
                    ? preCue.startTimeUs
                    : preCue.endTimeUs;
            }
        }
        TimedCues finalCue =
            (TimedCues) Checks.last(list);

        return (
                finalCue.endTimeUs
                    == -9223372036854775807L
                || timeUs
                    < finalCue.endTimeUs)
            ? finalCue.startTimeUs
            : finalCue.endTimeUs;
    }

    /**
     * Every segment number maps to the same URI, the payload.
     */
    @Override
    public SegmentUri getSegmentUrl(
            long segmentNum) {
        return (SegmentUri) this.payload;
    }

    /**
     * Parses one sample of boxed WebVTT cue data. The reader covers data from offset to offset
     * plus length, and the sample is a run of top-level boxes. Each box starts with a 4-byte size,
     * which counts its 8-byte header, and a 4-byte type. Boxes of the cue type are opened and
     * their child boxes read: one child type carries cue settings, another carries the cue text,
     * and any other child is read and dropped. All cues from the sample are sent in one TimedCues
     * with both times set to the sentinel.
     */
    @Override
    public void parse(
            byte[] data,
            int offset,
            int length,
            OutputOptions outputOptions,
            ResultConsumer output) {
        ByteReader reader = (ByteReader) this.payload;
        reader.reset(
            data,
            length + offset
        );

        reader.setPosition(offset);
        ArrayList cues =
            new ArrayList<>();
        while (reader.bytesLeft() > 0) {
            Checks.checkState(
                "Incomplete Mp4Webvtt Top Level box header found.",
                reader.bytesLeft() >= 8
            );

            int boxSize =
                reader.readInt();
            int boxType =
                reader.readInt();
            // Skips a non-cue box by its size minus the header already read.
            if (boxType != 1987343459) {
                reader.skipBytes(
                    boxSize - 8
                );

            } else {
                boxSize -= 8;
                CharSequence cueText = null;
                CueBuilder vttCueBuilder = null;
                while (boxSize > 0) {
                    Checks.checkState(
                        "Incomplete vtt cue box header found.",
                        boxSize >= 8
                    );
                    int cueBoxSize = reader.readInt();
                    int cueBoxType = reader.readInt();
                    boxSize -= 8;
                    int payloadLength = cueBoxSize
                        - 8;
                    // Payload bytes are decoded as UTF-8 straight from the reader's array at its
                    // current position, then skipped so the reader moves past them.
                    String cueBoxContents =
                        new String(
                            reader.data,
                            reader.position,
                            payloadLength,
                            StandardCharsets.UTF_8
                        );
                    reader.skipBytes(payloadLength);
                    boxSize -=
                        payloadLength;
                    if (cueBoxType
                            == 1937011815) {
                        CueInfoBuilder infoBuilder = new CueInfoBuilder();
                        VttParser.parseSettings(
                                cueBoxContents,
                                infoBuilder
                            );
                        vttCueBuilder = infoBuilder.toBuilder();
                    } else if (cueBoxType
                            == 1885436268) {
                        cueText =
                            VttParser.parseText(
                                null,
                                cueBoxContents.trim(),
                                Collections.EMPTY_LIST
                            );
                    }
                }

                // A cue box with no text child still yields a cue, with empty text.
                cueText =
                    (cueText == null)
                        ? ""
                        : cueText;
                CueItem cue;
                if (vttCueBuilder != null) {
                    vttCueBuilder.text = cueText;
                    // Cues built from a settings box take the parsed text and have their alignment
                    // cleared.
                    vttCueBuilder.alignment = null;
                    cue = vttCueBuilder.build();
                } else {
                    CueInfoBuilder infoBuilder = new CueInfoBuilder();
                    infoBuilder.text = cueText;
                    cue = infoBuilder.toBuilder().build();
                }
                cues.add(
                    cue
                );
            }
        }
        // Called once per sample, even when no cue boxes were found and the list is empty.
        output.accept(
            new TimedCues(
                -9223372036854775807L,
                -9223372036854775807L,
                cues
            )
        );
    }

    /**
     * Throws when a non-null value arrives while the host is set to show a dialog; null values, or
     * hosts not showing a dialog, pass without effect.
     */
    @Override
    public void onChanged(
        Object obj
    ) {
        LifecycleHolder dataOrNull = (LifecycleHolder) obj;
        DialogHost host = (DialogHost) this.payload;
        if (
            dataOrNull != null
                && host.showsDialog
        ) {
            throw new IllegalStateException(
                "Fragment " + host + " did not return a View from onCreateView() or this was called before onCreateView()."
            );
        }
    }

    /**
     * Handles a channel call by kind. Kind 19 serves platform-view calls through the delegate in
     * the second element of the payload pair; any other kind serves content-sensitivity calls
     * through the payload delegate's target. In both branches, nothing is done when that delegate
     * or target is null.
     */
    @Override
    public void onMethodCall(
            CallPair call,
            Result result) {
        switch (
            this.kind
        ) {
            case 19: {
                CallPair channel = (CallPair) this.payload;
                Delegate platformViews =
                    (Delegate) channel.second;

                if (platformViews != null) {
                    Map<String, Object> args;
                    String methodName = (String) call.first;
                    Object params = call.second;

                    switch (
                        methodName
                    ) {
                        case "create":
                            {

                                args = (Map<String, Object>) params;
                                // The optional creation parameters arrive as raw bytes and are
                                // wrapped in a buffer; a missing key passes null.
                                ByteBuffer buffer = args.containsKey("params")
                                        ? ByteBuffer.wrap((
                                                (byte[])
                                                args.get("params")
                                            ))
                                        : null;
                                try {
                                    int id = (Integer) args.get("id");
                                    String viewTypeStr = (String) args.get("viewType");
                                    int direction = (Integer) args.get("direction");

                                    // The four size and offset fields are passed as zero; only the
                                    // id, view type, direction and parameters come from the call.
                                    CreationRequest request = new CreationRequest(
                                        id,
                                        viewTypeStr,
                                        0.0,
                                        0.0,
                                        0.0,
                                        0.0,
                                        direction,
                                        0,
                                        buffer);
                                    platformViews.create(request);
                                    result.success(null);
                                } catch (IllegalStateException ex) {
                                    // An IllegalStateException from the delegate becomes an error
                                    // reply carrying the stack trace; other exception types
                                    // propagate.
                                    result
                                            .error(
                                                    "error",
                                                    Log
                                                            .getStackTraceString(
                                                                    ex
                                                            ),
                                                    null
                                            );
                                }

                            }
                            break;
                        case "touch":
                            {
                                // Touch arguments come as a positional list of sixteen values.
                                // Elements 9 and 10 are doubles narrowed to float, and the last
                                // may be any Number, read as a long.
                                List<Object> argv = (List<Object>) params;

                                TouchEvent touch =
                                    new TouchEvent(
                                        (Integer) argv.get(0),
                                        (Number) argv.get(1),
                                        (Number) argv.get(2),
                                        (Integer) argv.get(3),
                                        (Integer) argv.get(4),
                                        argv.get(5),
                                        argv.get(6),
                                        (Integer) argv.get(7),
                                        (Integer) argv.get(8),
                                        (float)
                                            ((Double)
                                                    argv.get(9)).doubleValue(),
                                        (float)
                                            ((Double)
                                                    argv.get(10))
                                                .doubleValue(),
                                        (Integer) argv.get(11),
                                        (Integer) argv.get(12),
                                        (Integer) argv.get(13),
                                        (Integer) argv.get(14),
                                        ((Number) argv.get(15)).longValue()
                                    );

                                try {
                                    platformViews.touch(touch);
                                    result.success(null);
                                } catch (IllegalStateException ex) {
                                    result
                                            .error(
                                                    "error",
                                                    Log
                                                            .getStackTraceString(
                                                                    ex
                                                            ),
                                                    null
                                            );
                                }
                                break;
                            }

                        case "setDirection":
                            {

                                args = (Map<String, Object>) params;
                                int idx = (Integer) args.get("id");
                                int direction = (Integer) args.get("direction");

                                try {
                                    platformViews.setDirection(idx, direction);
                                    result.success(null);
                                } catch (IllegalStateException ex) {
                                    result
                                            .error(
                                                    "error",
                                                    Log
                                                            .getStackTraceString(
                                                                    ex
                                                            ),
                                                    null
                                            );
                                }

                                break;
                            }

                        case "clearFocus":
                            {

                                int id = (Integer) params;
                                try {
                                    platformViews.clearFocus(id);
                                    result.success(null);
                                } catch (IllegalStateException ex) {
                                    result
                                            .error(
                                                    "error",
                                                    Log
                                                            .getStackTraceString(
                                                                    ex
                                                            ),
                                                    null
                                            );
                                }

                                break;
                            }

                        case "dispose":
                            {

                                args = (Map<String, Object>) params;
                                int platformViewId = (Integer) args.get("id");
                                try {
                                    platformViews.dispose(platformViewId);
                                    result.success(null);
                                } catch (IllegalStateException ex) {
                                    result
                                            .error(
                                                    "error",
                                                    Log
                                                            .getStackTraceString(
                                                                    ex
                                                            ),
                                                    null
                                            );
                                }

                                break;
                            }

                        case "isSurfaceControlEnabled":
                            FlutterJNI flutterJNI = ((ViewsController) platformViews.target).flutterJNI;
                            // Reports false when the controller has no JNI handle, instead of
                            // failing.
                            result.success(flutterJNI != null && flutterJNI.IsSurfaceControlEnabled());
                            break;
                        default:
                            // Unknown method names get the standard not-implemented reply.
                            result.notImplemented();
                            break;
                    }
                }
                break;
            }
            default: {
                Delegate holder = (Delegate) this.payload;
                SensitivityControl sensitiveContentControl = (SensitivityControl) holder.target;

                if (sensitiveContentControl != null) {
                    switch (
                        (String) call.first
                    ) {
                        case "SensitiveContent.setContentSensitivity": {
                            int userContentSensitivity = (Integer) call.second;
                            try {
                                SensitivityControl control = (SensitivityControl) holder.target;
                                // Values 1 and 2 pass through and anything else becomes 0. A value
                                // outside 0 to 2 is also reported, so 5 is set as 0 and logged.
                                int contentSensitivityValue = userContentSensitivity == 1
                                        ? 1
                                        : userContentSensitivity == 2
                                        ? 2
                                        : 0;
                                if (userContentSensitivity != 0 && userContentSensitivity != 1 && userContentSensitivity != 2) {
                                    Logging.report(
                                            Strings.concat(userContentSensitivity, "contentSensitivityIndex ",
                                                    " not known to the SensitiveContentChannel.")
                                    );
                                }
                                control.setSensitivity(contentSensitivityValue);
                                result.success(null);
                            } catch (IllegalStateException | IllegalArgumentException ex) {
                                // This reply carries only the exception message, while the
                                // platform-view branch sends the full stack trace.
                                result.error("error", ex.getMessage(), null);
                            }
                            break;
                        }
                        case "SensitiveContent.getContentSensitivity": {
                            try {
                                int sensitivity = sensitiveContentControl.getSensitivity();
                                // Platform values other than 0, 1 and 2 map to index 3.
                                int sensitivityIndex = sensitivity == 0 ? 0 : sensitivity == 1 ? 1 : sensitivity == 2 ? 2 : 3;
                                result.success(sensitivityIndex);
                            } catch (IllegalStateException | IllegalArgumentException ex) {
                                result.error("error", ex.getMessage(), null);
                            }
                            break;
                        }

                        case "SensitiveContent.isSupported":
                            // Support depends only on the API level being 35 or higher.
                            result.success(Build.VERSION.SDK_INT >= 35);
                            break;
                        default:
                            result.notImplemented();
                            break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Unbinds a connection recorded by bindServiceSafely. Untracked connections, and those of the
     * internal type, are unbound as given. A tracked one is unbound through the connection stored
     * for it in the map, and its entry is removed in a finally block, so the map is cleared even
     * if unbinding throws an exception not caught here. IllegalArgumentException,
     * IllegalStateException and NoSuchElementException from unbindService are ignored.
     */
    public void unbindSafely(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap<ServiceConnection, ServiceConnection> map = (ConcurrentHashMap<ServiceConnection, ServiceConnection>) this.payload;
        if ((serviceConnection instanceof InternalConnection) || !map.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
            } catch (IllegalStateException e2) {
            } catch (NoSuchElementException e3) {
            }
        } else {
            try {
                ServiceConnection wrapper = map.get(serviceConnection);
                try {
                    context.unbindService(wrapper);
                } catch (IllegalArgumentException e4) {
                } catch (IllegalStateException e5) {
                } catch (NoSuchElementException e6) {
                }
            } finally {
                map.remove(serviceConnection);
            }
        }
    }

    /**
     * Writes a nested message as a group: a tag for the field number goes before and after it,
     * using the start-group and end-group wire types of the protocol buffer encoding. The schema
     * writes the body through writer.wrapper, the back-reference set in the CodedWriter
     * constructor.
     */
    public void writeMessage(int fieldNumber, Object value, Schema schema) throws IOException {
        ProtoMessage message =
                (ProtoMessage) value;
        CodedWriter writer = ((CodedWriter) this.payload);

        writer.writeTag(fieldNumber, 3);
        schema.writeTo(
            message,
            writer.wrapper
        );

        writer.writeTag(fieldNumber, 4);
    }

    /**
     * Binds to a service unless the target package is in the stopped state, tracking external
     * connections so unbindSafely can find them. The stopped check runs only for intents with an
     * explicit component, and a package that cannot be found counts as not stopped. A tracked
     * connection is added to the map before binding. It is removed again if binding returns false
     * or throws, and the two-argument remove deletes only this connection's own entry.
     */
    public boolean bindServiceSafely(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor taskExecutor) {
        boolean isPackageStopped = false;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                isPackageStopped = (Wrappers.packageManager(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (isPackageStopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        } else if (!(serviceConnection instanceof InternalConnection)) {
            ConcurrentHashMap<ServiceConnection, ServiceConnection> map = (ConcurrentHashMap<ServiceConnection, ServiceConnection>) this.payload;
            // putIfAbsent keeps an existing entry. A warning is logged only when an equal but
            // different object was already recorded, not when the same object binds again.
            ServiceConnection serviceConnectionFromPreviousValue = map.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnectionFromPreviousValue != null && serviceConnection != serviceConnectionFromPreviousValue) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, callerName, intent.getAction()}));
            }
            boolean bound;
            try {
                // The executor overload of bindService exists from API 29; below that, or with no
                // executor, the plain overload is used.
                if (Build.VERSION.SDK_INT < 29 || taskExecutor == null) {
                    bound = context.bindService(intent, serviceConnection, flags);
                } else {
                    bound = context.bindService(intent, flags, taskExecutor, serviceConnection);
                }
            } catch (Throwable th) {
                map.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (bound) {
                return true;
            }
            map.remove(serviceConnection, serviceConnection);
            return false;
        } else {
            // Internal connections skip the map and return the platform result directly.
            if (Build.VERSION.SDK_INT < 29 || taskExecutor == null) {
                return context.bindService(intent, serviceConnection, flags);
            }
            return context.bindService(intent, flags, taskExecutor, serviceConnection);
        }
    }
}

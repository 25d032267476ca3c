/*
 * Bundles many unrelated callbacks into one class: each instance carries a kind tag and two
 * untyped payload objects, and whichever interface method a caller invokes casts those payloads to
 * the types it expects. The largest path is onIterationFinished, which turns a batch of player
 * event flags into session bookkeeping and platform playback metrics (errors, track changes,
 * network type, playback state), consuming the pending format updates that invoke stores
 * beforehand. Other methods load persisted events with their metadata from SQLite, delete events
 * or record dropped ones, score codecs, map billing product details, report sign-in failures,
 * finish messaging tasks, clear a pending-call entry and build traced components. Only execute,
 * onFailure and create read the kind field; every other method ignores it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.os.Trace;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Payload types are not checked when an instance is built, so calling a method on an instance
 * built with other payloads fails with ClassCastException at that method's first cast.
 */
public final class DispatchCallback implements
        ListenerEvent,
        ValueConsumer,
        DatabaseFunction,
        ScoreProvider,
        CriticalSection,
        IterationFinishedEvent,
        FailureListener,
        CompleteListener,
        TaskContinuation,
        ComponentFactory
{
    /**
     * Selects the behaviour inside execute (12 deletes events, anything else records drops),
     * onFailure (1 is the begin-sign-in flow, anything else the sign-in intent flow) and create (0
     * runs a traced factory, anything else builds a version entry).
     */
    public final int kind;
    /**
     * Each method casts this to the type it needs, for example an AnalyticsEventTime in invoke or
     * an Uploader in execute.
     */
    public final Object first;
    public final Object second;

    /**
     * Takes its arguments in a different order from the other constructor: the second payload
     * comes first, then a String for first, then kind, so callers must match this order.
     */
    public DispatchCallback(Object second, String first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public DispatchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Records the latest format chosen for a load so that onIterationFinished can later report it
     * as a track change. Nothing is stored when the event has no period, because no session can be
     * looked up for it.
     */
    @Override
    public final void invoke(Object listener) {
        AnalyticsEventTime eventTime = (AnalyticsEventTime) this.first;
        LoadData loadData = (LoadData) this.second;
        MetricsListener metrics = (MetricsListener) listener;
        metrics.getClass();
        PeriodId periodId = eventTime.periodId;
        if (periodId == null) {
            return;
        }
        TrackFormat format = loadData.trackFormat;
        format.getClass();
        int selectionReason = loadData.selectionReason;
        // The pending update carries the id of the session that the session manager resolves for
        // this period against the event's timeline.
        SessionManager sessionManager = metrics.sessionManager;
        MediaTimeline timeline = eventTime.timeline;
        periodId.getClass();
        PendingFormatUpdate update = new PendingFormatUpdate(format, selectionReason,
                sessionManager.getSessionForPeriod(timeline, periodId));
        // Routes by track type: 1 goes to the audio slot, 0 and 2 to the video slot, 3 to the text
        // slot, and any other value is dropped. A newer update overwrites an older one in the same
        // slot that has not been reported yet.
        int trackType = loadData.trackType;
        if (trackType != 1) {
            if (trackType != 0 && trackType != 2) {
                if (trackType != 3) return;
                metrics.textFormatUpdate = update;
                return;
            }
            metrics.videoFormatUpdate = update;
            return;
        }
        metrics.audioFormatUpdate = update;
    }

    /**
     * Forwards a downstream format change to a source listener, pairing the load data with the
     * dispatcher's window index and period id as read at call time.
     */
    @Override
    public final void accept(Object listener) {
        SourceEventDispatcher dispatcher = (SourceEventDispatcher) this.first;
        LoadData loadData = (LoadData) this.second;
        ((SourceEventListener) listener).onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.periodId, loadData);
    }


    /**
     * Runs against an open database and returns up to loadBatchSize events: first those of the
     * requested context, then topped up from the same backend at the other priorities, each with
     * its stored metadata merged into the payload.
     */
    @Override
    public final Object apply(Object database) {
        EventStore store = (EventStore) this.first;
        TransportContext context = (TransportContext) this.second;
        SQLiteDatabase db = (SQLiteDatabase) database;
        StoreConfig config = store.config;
        // The requested priority gets the whole batch size first; the other priorities only share
        // whatever room is left.
        ArrayList events = store.loadEvents(db, context, config.loadBatchSize);
        // Fill the rest of the batch with events of the other priorities
        for (EventPriority priority : EventPriority.values()) {
            // The requested priority was already loaded above, so it is skipped here.
            if (priority != context.priority) {
                // Example: a batch size of 50 with 42 events already loaded gives 8, so the next
                // priority adds at most 8; once the batch is full the loop stops.
                int remaining = config.loadBatchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                // Each extra query keeps the backend name and extras of the requested context and
                // changes only the priority.
                TransportContextBuilder builder = TransportContext.builder();
                builder.setBackendName(context.backendName);
                if (priority == null) {
                    Failures.nullValue("Null priority");
                    return null;
                }
                builder.priority = priority;
                builder.extras = context.extras;
                events.addAll(store.loadEvents(db, builder.build(), remaining));
            }
        }
        HashMap metadata = new HashMap<>();
        // Builds one IN clause from the loaded ids, for example ids 3, 7 and 9 give event_id IN
        // (3,7,9), so a single query fetches the metadata for the whole batch.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor cursor = db.query("event_metadata", new String[] { "event_id", "name", "value" }, selection.toString(), null, null, null, null);
        // The cursor is closed in finally so it is released even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Metadata rows are grouped per event id into a set, which is created on the first
                // row seen for that id.
                Set entries = (Set) metadata.get(eventId);
                if (entries == null) {
                    entries = new HashSet<>();
                    metadata.put(eventId, entries);
                }
                entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        }
        finally {
            cursor.close();
        }
        // A ListIterator is used so each event can be replaced in place with set, which keeps the
        // list in the order it was loaded.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            long id = event.id;
            // Events without metadata rows are returned exactly as loaded.
            if (!metadata.containsKey(id)) continue;
            PropertyBag builder = event.event.toBuilder();
            for (MetadataEntry entry : (Set<MetadataEntry>) metadata.get(id)) {
                builder.put(entry.name, entry.value);
            }
            TransportContext transportContext = event.transportContext;
            TransportEvent built = builder.build();
            // Builds a new persisted event with the same id and context but the merged payload,
            // rather than changing the old event.
            iterator.set(new PersistedEvent(id, transportContext, built));
        }
        return events;
    }

    @Override
    public final int getScore(Object codec) {
        Context context = (Context) this.first;
        TrackFormat format = (TrackFormat) this.second;
        CodecInfo info = (CodecInfo) codec;
        String mimeType = info.mimeType;
        // Returns a binary score: 1 only when all checks pass, otherwise 0. The codec's MIME type
        // must equal either the format's sample MIME type or the alternative type CodecUtil
        // derives for the format; matching neither returns 0 before any capability is queried.
        if (!mimeType.equals(format.sampleMimeType)) {
            if (!mimeType.equals(CodecUtil.getAlternativeMimeType(format))) {
                return 0;
            }
        }
        if (!info.isFormatSupported(context, format, false)) return 0;
        // Support and compatibility are separate checks, and failing either one gives 0.
        if (!info.isFormatCompatible(format)) return 0;
        return 1;
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.first;
        switch (kind) {
            // Both branches return null; the work is done only for its side effects on the
            // uploader's stores. Kind 12 deletes the given event ids in a single statement.
            case 12:
                Iterable ids = (Iterable) second;
                EventStore store = uploader.eventStore;
                store.getClass();
                // An empty id collection skips the statement entirely, so no DELETE is compiled
                // for it.
                if (ids.iterator().hasNext()) {
                    // The id list text from EventStore.toIdList is appended directly after the IN
                    // keyword.
                    String sql = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(ids));
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            // Any other kind treats second as a map from a key to a count of dropped events and
            // records each entry under DropReason.INVALID_PAYLOD.
            default:
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) second).entrySet()) {
                    EventStore metricsStore = uploader.metricsStore;
                    // Counts are stored as Integer and widened to long; a value of another type
                    // throws ClassCastException.
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    metricsStore.recordDroppedEvents(count, DropReason.INVALID_PAYLOD, key);
                }
                break;
        }
        return null;
    }

    /**
     * Converts a billing product-details response into a ProductDetailsResult and delivers it to
     * the callback, caching each returned product by id on the client along the way.
     */
    public final void onProductDetailsResponse(BillingResult billingResult, ObjectPair response) {
        BillingClientWrapper client = (BillingClientWrapper) this.first;
        ResultCallback callback = (ResultCallback) this.second;
        client.getClass();
        // response.first holds the fetched products and response.second the products that could
        // not be fetched; either one may be null.
        List productList = (List) response.first;
        if (productList != null) {
            for (BillingProduct product : (List<BillingProduct>) productList) {
                // Cache entries are keyed by product id, so a later response for the same id
                // replaces the earlier entry.
                client.productCache.put(product.productId, product);
            }
        }
        BillingResultInfo resultInfo = BillingMapper.toResultInfo(billingResult);
        // A null product list or a null unfetched list becomes this shared empty list rather than
        // null.
        EmptyList empty = EmptyList.INSTANCE;
        List products;
        if (productList != null) {
            ArrayList productData = new ArrayList<>(CollectionUtils.sizeOrDefault(productList));
            products = productData;
            for (BillingProduct product : (List<BillingProduct>) productList) {
                // The getClass calls throw NullPointerException on null, so a product missing a
                // required field aborts the whole delivery.
                product.getClass();
                String description = product.description;
                description.getClass();
                String name = product.name;
                name.getClass();
                String productId = product.productId;
                productId.getClass();
                String typeName = product.productType;
                typeName.getClass();
                // The product type maps "inapp" to INAPP and "subs" to SUBS; any other string also
                // falls back to INAPP.
                boolean isInApp = typeName.equals("inapp");
                ProductType type = ProductType.INAPP;
                if (!isInApp && typeName.equals("subs")) {
                    type = ProductType.SUBS;
                }
                String title = product.title;
                title.getClass();
                // The single one-time offer is optional and becomes null when absent.
                OneTimeOffer offer = product.oneTimeOffer();
                OneTimeOfferData offerData;
                if (offer == null) {
                    offerData = null;
                } else {
                    long priceMicros = offer.priceMicros;
                    String formattedPrice = offer.formattedPrice;
                    formattedPrice.getClass();
                    String currencyCode = offer.currencyCode;
                    currencyCode.getClass();
                    offerData = new OneTimeOfferData(priceMicros, formattedPrice, currencyCode);
                }
                // A null offer list stays null in the result, unlike the top-level product list.
                // Null entries inside the list are skipped rather than copied.
                ArrayList oneTimeOffers = product.oneTimeOffers;
                ArrayList offerList;
                if (oneTimeOffers != null) {
                    offerList = new ArrayList<>();
                    int size = oneTimeOffers.size();
                    for (int i = 0; i < size; i++) {
                        OneTimeOffer item = (OneTimeOffer) oneTimeOffers.get(i);
                        OneTimeOfferData itemData;
                        if (item == null) {
                            itemData = null;
                        } else {
                            long priceMicros = item.priceMicros;
                            String formattedPrice = item.formattedPrice;
                            formattedPrice.getClass();
                            String currencyCode = item.currencyCode;
                            currencyCode.getClass();
                            itemData = new OneTimeOfferData(priceMicros, formattedPrice, currencyCode);
                        }
                        if (itemData != null) {
                            offerList.add(itemData);
                        }
                    }
                } else {
                    offerList = null;
                }
                ArrayList subscriptionOffers = product.subscriptionOffers;
                ArrayList subscriptionList;
                if (subscriptionOffers != null) {
                    subscriptionList = new ArrayList<>(CollectionUtils.sizeOrDefault(subscriptionOffers));
                    int size = subscriptionOffers.size();
                    for (int i = 0; i < size; i++) {
                        SubscriptionOffer subscription = (SubscriptionOffer) subscriptionOffers.get(i);
                        subscription.getClass();
                        String basePlanId = subscription.basePlanId;
                        basePlanId.getClass();
                        // The offer id is the only subscription field copied without a null check.
                        String offerId = subscription.offerId;
                        String offerToken = subscription.offerToken;
                        offerToken.getClass();
                        ArrayList offerTags = subscription.offerTags;
                        offerTags.getClass();
                        ListHolder phaseHolder = subscription.pricingPhases;
                        phaseHolder.getClass();
                        ArrayList phases = (ArrayList) phaseHolder.items;
                        phases.getClass();
                        ArrayList phaseData = new ArrayList<>(CollectionUtils.sizeOrDefault(phases));
                        int phaseCount = phases.size();
                        for (int j = 0; j < phaseCount; j++) {
                            PricingPhase phase = (PricingPhase) phases.get(j);
                            phase.getClass();
                            int cycleCount = phase.billingCycleCount;
                            int recurrence = phase.recurrenceMode;
                            long cycles = cycleCount;
                            // Recurrence code 1 maps to INFINITE_RECURRING, 2 to FINITE_RECURRING
                            // and any other value to NON_RECURRING.
                            RecurrenceMode mode = recurrence != 1 ? recurrence != 2 ? RecurrenceMode.NON_RECURRING : RecurrenceMode.FINITE_RECURRING
                                    : RecurrenceMode.INFINITE_RECURRING;
                            long priceMicros = phase.priceMicros;
                            String billingPeriod = phase.billingPeriod;
                            billingPeriod.getClass();
                            String formattedPrice = phase.formattedPrice;
                            formattedPrice.getClass();
                            String currencyCode = phase.currencyCode;
                            currencyCode.getClass();
                            phaseData.add(new PricingPhaseData(cycles, mode, priceMicros, billingPeriod, formattedPrice, currencyCode));
                        }
                        // The installment plan is optional; when present, its first value is
                        // widened to long for the commitment count.
                        IntPair plan = subscription.installmentPlan;
                        InstallmentPlanData planData;
                        if (plan == null) {
                            planData = null;
                        } else {
                            long commitments = plan.first;
                            int subsequentCommitments = plan.second;
                            planData = new InstallmentPlanData(commitments, subsequentCommitments);
                        }
                        subscriptionList.add(new SubscriptionOfferData(basePlanId, offerId, offerToken, offerTags, phaseData, planData));
                    }
                } else {
                    subscriptionList = null;
                }
                productData.add(new ProductData(description, name, productId, type, title, offerData, offerList, subscriptionList));
            }
        } else {
            products = empty;
        }
        Iterable unfetched = (List) response.second;
        List unfetchedData;
        if (unfetched != null) {
            ArrayList dataList = new ArrayList<>(CollectionUtils.sizeOrDefault(unfetched));
            unfetchedData = dataList;
            for (UnfetchedProduct item : (Iterable<UnfetchedProduct>) unfetched) {
                item.getClass();
                String productId = item.productId;
                // A null product id here throws through Objects.requireNonNull.
                dataList.add(new UnfetchedProductData(Objects.requireNonNull(productId)));
            }
        } else {
            unfetchedData = empty;
        }
        // Delivery happens only after every product has been mapped, so an exception above means
        // the callback receives nothing.
        Results.deliver(new ProductDetailsResult(resultInfo, products, unfetchedData), callback);
    }

    /**
     * Handles one batch of analytics events. It first resolves an event time for each flag, then
     * updates sessions, then derives and reports metrics in a fixed order. Every event reported
     * from one batch uses the same now timestamp, measured from the listener's start time.
     */
    @Override
    public final void onIterationFinished(Object listener, FlagSet events) {
        AnalyticsCollector collector = (AnalyticsCollector) this.first;
        PlayerApi player = (PlayerApi) this.second;
        MetricsListener metrics = (MetricsListener) listener;
        SparseArray eventTimes = collector.eventTimes;
        // Copies the collector's event time for each flag in this batch into a local map. A flag
        // with no recorded time throws NullPointerException at getClass.
        SparseArray eventTimesByFlag = new SparseArray<>(events.flags.size());
        for (int i = 0; i < events.flags.size(); i++) {
            SparseBooleanArray flags = events.flags;
            Checks.checkIndex(i, flags.size());
            int flag = flags.keyAt(i);
            AnalyticsEventTime eventTime = (AnalyticsEventTime) eventTimes.get(flag);
            eventTime.getClass();
            eventTimesByFlag.append(flag, eventTime);
        }
        metrics.getClass();
        // An empty batch returns before any session update or metric is reported.
        if (events.flags.size() == 0) return;
        for (int i = 0; i < events.flags.size(); i++) {
            SparseBooleanArray flags = events.flags;
            Checks.checkIndex(i, flags.size());
            int flag = flags.keyAt(i);
            AnalyticsEventTime eventTime = (AnalyticsEventTime) eventTimesByFlag.get(flag);
            eventTime.getClass();
            SessionManager sessionManager = metrics.sessionManager;
            // Flag 0 swaps in the new timeline and keeps a session only if it can be resolved from
            // the old timeline to the new one and is not finished at this event time.
            if (flag == 0) {
                synchronized (sessionManager) {
                    sessionManager.listener.getClass();
                    MediaTimeline previousTimeline = sessionManager.currentTimeline;
                    sessionManager.currentTimeline = eventTime.timeline;
                    Iterator iterator = sessionManager.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        SessionDescriptor session = (SessionDescriptor) iterator.next();
                        if (session.tryResolve(previousTimeline, sessionManager.currentTimeline) && !session.isFinished(eventTime)) {
                            continue;
                        }
                        // A removed session ends the current session if it was the current one,
                        // and only sessions marked created are announced as finished to the
                        // listener.
                        iterator.remove();
                        if (session.sessionId.equals(sessionManager.currentSessionId)) {
                            sessionManager.finishSession(session);
                        }
                        if (session.isCreated) {
                            sessionManager.listener.onSessionFinished(eventTime, session.sessionId);
                        }
                    }
                    // After pruning, the current session is recomputed from this event time.
                    sessionManager.updateCurrentSession(eventTime);
                }
            } else if (flag == 11) {
                // Flag 11 prunes the sessions that are finished at this event time without
                // touching the timeline.
                int reason = metrics.discontinuityReason;
                synchronized (sessionManager) {
                    sessionManager.listener.getClass();
                    boolean automatic = reason == 0;
                    Iterator iterator = sessionManager.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        SessionDescriptor session = (SessionDescriptor) iterator.next();
                        if (!session.isFinished(eventTime)) continue;
                        iterator.remove();
                        boolean isCurrent = session.sessionId.equals(sessionManager.currentSessionId);
                        if (isCurrent) {
                            sessionManager.finishSession(session);
                        }
                        if (!session.isCreated) continue;
                        if (automatic && isCurrent) {
                            boolean active = session.isActive;
                        }
                        sessionManager.listener.onSessionFinished(eventTime, session.sessionId);
                    }
                    sessionManager.updateCurrentSession(eventTime);
                }
            } else {
                // Every other flag only asks the session manager to update its sessions for that
                // event time.
                sessionManager.updateSessions(eventTime);
            }
        }
        long now = SystemClock.elapsedRealtime();
        // A timeline change is passed on to the metrics only while a metrics builder exists.
        if (events.flags.get(0)) {
            AnalyticsEventTime eventTime = (AnalyticsEventTime) eventTimesByFlag.get(0);
            eventTime.getClass();
            if (metrics.metricsBuilder != null) {
                metrics.maybeUpdateTimeline(eventTime.timeline, eventTime.periodId);
            }
        }
        // On flag 2 the DRM type is derived from the current tracks, again only while a metrics
        // builder exists.
        if (events.flags.get(2) && metrics.metricsBuilder != null) {
            ListCursor groups = ((PlayerImpl) player).getCurrentTracks().groups.listIterator(0);
            DrmInitData drmInitData;
            // Find the DRM data of the first selected format that has any
            search:
            while (true) {
                if (!groups.hasNext()) {
                    drmInitData = null;
                    break;
                }
                TrackGroupInfo group = (TrackGroupInfo) groups.next();
                for (int i = 0; i < group.length; i++) {
                    if (group.selected[i]) {
                        drmInitData = group.group.formats[i].drmInitData;
                        if (drmInitData != null) {
                            break search;
                        }
                    }
                }
            }
            // Walks the scheme datas in order and takes the first known UUID. Widevine, PlayReady
            // and ClearKey each map to their own type; if none matches, DRM_TYPE_OTHER is set.
            // Example: schemes [unknown, PlayReady] skip the first and set DRM_TYPE_PLAY_READY.
            if (drmInitData != null) {
                PlaybackMetrics.Builder builder = metrics.metricsBuilder;
                int i = 0;
                while (true) {
                    int drmType;
                    if (i < drmInitData.schemeDataCount) {
                        UUID uuid = drmInitData.schemeDatas[i].uuid;
                        if (uuid.equals(DrmUuids.WIDEVINE_UUID)) {
                            drmType = PlaybackMetrics.DRM_TYPE_WIDEVINE_L1;
                        } else if (uuid.equals(DrmUuids.PLAYREADY_UUID)) {
                            drmType = PlaybackMetrics.DRM_TYPE_PLAY_READY;
                        } else {
                            if (!uuid.equals(DrmUuids.CLEARKEY_UUID)) {
                                i++;
                                continue;
                            }
                            drmType = PlaybackMetrics.DRM_TYPE_CLEARKEY;
                        }
                    } else {
                        drmType = PlaybackMetrics.DRM_TYPE_OTHER;
                    }
                    MetricsApi.setDrmType(builder, drmType);
                    break;
                }
            }
        }
        // Flag 1011 adds one audio underrun for each batch in which it appears.
        if (events.flags.get(1011)) {
            metrics.audioUnderruns++;
        }
        PlayerError error = metrics.pendingError;
        // STATE_SEEKING is the default; it is reported only if isSeeking is still true after the
        // checks further down.
        int state = PlaybackStateEvent.STATE_SEEKING;
        // A pending error is translated into a platform error code and sub-code, reported, then
        // cleared.
        if (error != null) {
            int errorCode = error.errorCode;
            Context context = metrics.context;
            // An ioErrorType of 4 selects the manifest variant of the malformed-parsing code.
            int isManifest = metrics.ioErrorType == 4 ? 1 : 0;
            IntPair errorInfo;
            // Error code 1001 is reported as a remote player error without looking at the cause.
            if (errorCode == 1001) {
                errorInfo = new IntPair(PlaybackErrorEvent.ERROR_PLAYER_REMOTE, 0, false);
            } else {
                int isRendererError;
                int formatSupport;
                if (error instanceof PlayerError) {
                    isRendererError = error.type == 1 ? 1 : 0;
                    formatSupport = error.rendererFormatSupport;
                } else {
                    isRendererError = 0;
                    formatSupport = 0;
                }
                Throwable cause = error.getCause();
                // The cause is required here; an error without one throws NullPointerException.
                cause.getClass();
                if (cause instanceof IOException) {
                    // For IO causes, an HTTP status error reports its response code as the
                    // sub-code, while invalid content type and malformed data go to the parsing
                    // codes below.
                    if (cause instanceof HttpStatusError) {
                        int responseCode = ((HttpStatusError) cause).responseCode;
                        errorInfo = new IntPair(PlaybackErrorEvent.ERROR_IO_BAD_HTTP_STATUS, responseCode, false);
                    } else if (!(cause instanceof InvalidContentTypeError) && !(cause instanceof MalformedDataError)) {
                        boolean isHttpError = cause instanceof HttpDataSourceError;
                        // IO errors that do not come from the HTTP or datagram data sources are
                        // told apart here: error code 1002, DRM session errors, file-not-found and
                        // all other IO causes.
                        if (!isHttpError && !(cause instanceof DatagramError)) {
                            if (errorCode == 1002) {
                                errorInfo = new IntPair(PlaybackErrorEvent.ERROR_PLAYER_BEHIND_LIVE_WINDOW, 0, false);
                            } else if (cause instanceof DrmSessionError) {
                                Throwable drmCause = cause.getCause();
                                drmCause.getClass();
                                if (drmCause instanceof MediaDrm.MediaDrmStateException) {
                                    int subCode = PlatformUtils.parseErrorCode(((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                    int drmError;
                                    // The diagnostic info is parsed into a sub-code, and its
                                    // mapped value picks the category: 6002 is provisioning, 6003
                                    // content, 6004 license acquisition, 6005 disallowed
                                    // operation, and anything else a system error. The parsed
                                    // sub-code is kept. Example: a mapped value of 6004 reports
                                    // ERROR_DRM_LICENSE_ACQUISITION_FAILED.
                                    switch (PlatformUtils.toDrmErrorCode(subCode)) {
                                        case 6002:
                                            drmError = PlaybackErrorEvent.ERROR_DRM_PROVISIONING_FAILED;
                                            break;
                                        case 6003:
                                            drmError = PlaybackErrorEvent.ERROR_DRM_CONTENT_ERROR;
                                            break;
                                        case 6004:
                                            drmError = PlaybackErrorEvent.ERROR_DRM_LICENSE_ACQUISITION_FAILED;
                                            break;
                                        case 6005:
                                            drmError = PlaybackErrorEvent.ERROR_DRM_DISALLOWED_OPERATION;
                                            break;
                                        default:
                                            drmError = PlaybackErrorEvent.ERROR_DRM_SYSTEM_ERROR;
                                            break;
                                    }
                                    errorInfo = new IntPair(drmError, subCode, false);
                                } else if (drmCause instanceof MediaDrmResetException) {
                                    errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DRM_SYSTEM_ERROR, 0, false);
                                } else if (drmCause instanceof NotProvisionedException) {
                                    errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DRM_PROVISIONING_FAILED, 0, false);
                                } else if (drmCause instanceof DeniedByServerException) {
                                    errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DRM_DEVICE_REVOKED, 0, false);
                                } else if (drmCause instanceof UnsupportedDrmError) {
                                    errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DRM_SCHEME_UNSUPPORTED, 0, false);
                                } else if (drmCause instanceof KeysExpiredError) {
                                    errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DRM_CONTENT_ERROR, 0, false);
                                } else {
                                    errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DRM_OTHER, 0, false);
                                }
                            } else if (cause instanceof FileDataSourceError && cause.getCause() instanceof FileNotFoundException) {
                                // A file-source error caused by FileNotFoundException reports no
                                // permission when the underlying errno is EACCES, and file not
                                // found otherwise.
                                Throwable fileCause = cause.getCause();
                                fileCause.getClass();
                                Throwable osCause = fileCause.getCause();
                                if (osCause instanceof ErrnoException
                                        && ((ErrnoException) osCause).errno == OsConstants.EACCES) {
                                    errorInfo = new IntPair(PlaybackErrorEvent.ERROR_IO_NO_PERMISSION, 0, false);
                                } else {
                                    errorInfo = new IntPair(PlaybackErrorEvent.ERROR_IO_FILE_NOT_FOUND, 0, false);
                                }
                            } else {
                                errorInfo = new IntPair(PlaybackErrorEvent.ERROR_IO_OTHER, 0, false);
                            }
                        } else if (NetworkTypeObserver.getInstance(context).getNetworkType() == 1) {
                            // For network source errors, an observer value of 1 (the same value
                            // mapped to NETWORK_TYPE_OFFLINE below) wins over the cause. Otherwise
                            // the nested cause picks DNS failure, timeout, connection failure
                            // (HTTP error type 1) or connection closed.
                            errorInfo = new IntPair(PlaybackErrorEvent.ERROR_IO_NETWORK_UNAVAILABLE, 0, false);
                        } else {
                            Throwable networkCause = cause.getCause();
                            if (networkCause instanceof UnknownHostException) {
                                errorInfo = new IntPair(PlaybackErrorEvent.ERROR_IO_DNS_FAILED, 0, false);
                            } else if (networkCause instanceof SocketTimeoutException) {
                                errorInfo = new IntPair(PlaybackErrorEvent.ERROR_IO_CONNECTION_TIMEOUT, 0, false);
                            } else if (isHttpError && ((HttpDataSourceError) cause).type == 1) {
                                errorInfo = new IntPair(PlaybackErrorEvent.ERROR_IO_NETWORK_CONNECTION_FAILED, 0, false);
                            } else {
                                errorInfo = new IntPair(PlaybackErrorEvent.ERROR_IO_CONNECTION_CLOSED, 0, false);
                            }
                        }
                    } else {
                        // Reached for invalid content type and malformed data causes.
                        errorInfo = new IntPair(isManifest != 0 ? PlaybackErrorEvent.ERROR_PARSING_MANIFEST_MALFORMED : PlaybackErrorEvent.ERROR_PARSING_CONTAINER_MALFORMED, 0, false);
                    }
                } else {
                    // For non-IO causes, renderer errors are classified by format support first
                    // and then by cause type. drmError starts as the content error, so a crypto
                    // code that maps to 6003 keeps that value.
                    int drmError = PlaybackErrorEvent.ERROR_DRM_CONTENT_ERROR;
                    // For a renderer error, format support 0 or 1 means an unsupported format, 3
                    // means it exceeds capabilities and 2 an unsupported DRM scheme; other support
                    // values fall through to the cause checks.
                    if (isRendererError != 0 && (formatSupport == 0 || formatSupport == 1)) {
                        errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DECODING_FORMAT_UNSUPPORTED, 0, false);
                    } else if (isRendererError != 0 && formatSupport == 3) {
                        errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DECODING_FORMAT_EXCEEDS_CAPABILITIES, 0, false);
                    } else if (isRendererError != 0 && formatSupport == 2) {
                        errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DRM_SCHEME_UNSUPPORTED, 0, false);
                    } else if (cause instanceof DecoderInitError) {
                        int subCode = PlatformUtils.parseErrorCode(((DecoderInitError) cause).diagnosticInfo);
                        errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DECODER_INIT_FAILED, subCode, false);
                    } else if (cause instanceof DecoderError) {
                        int subCode = ((DecoderError) cause).errorCode;
                        errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DECODING_FAILED, subCode, false);
                    } else if (cause instanceof OutOfMemoryError) {
                        errorInfo = new IntPair(PlaybackErrorEvent.ERROR_DECODING_FAILED, 0, false);
                    } else if (cause instanceof AudioSinkInitError) {
                        errorInfo = new IntPair(PlaybackErrorEvent.ERROR_AUDIO_TRACK_INIT_FAILED, 0, false);
                    } else if (cause instanceof AudioSinkWriteError) {
                        int subCode = ((AudioSinkWriteError) cause).errorCode;
                        errorInfo = new IntPair(PlaybackErrorEvent.ERROR_AUDIO_TRACK_WRITE_FAILED, subCode, false);
                    } else if (cause instanceof MediaCodec.CryptoException) {
                        int cryptoCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                        // Uses the same mapping as the DRM session branch, except that the
                        // sub-code is the raw crypto error code.
                        switch (PlatformUtils.toDrmErrorCode(cryptoCode)) {
                            case 6002:
                                drmError = PlaybackErrorEvent.ERROR_DRM_PROVISIONING_FAILED;
                                break;
                            case 6003:
                                break;
                            case 6004:
                                drmError = PlaybackErrorEvent.ERROR_DRM_LICENSE_ACQUISITION_FAILED;
                                break;
                            case 6005:
                                drmError = PlaybackErrorEvent.ERROR_DRM_DISALLOWED_OPERATION;
                                break;
                            default:
                                drmError = PlaybackErrorEvent.ERROR_DRM_SYSTEM_ERROR;
                                break;
                        }
                        errorInfo = new IntPair(drmError, cryptoCode, false);
                    } else {
                        errorInfo = new IntPair(PlaybackErrorEvent.ERROR_PLAYER_OTHER, 0, false);
                    }
                }
            }
            // The event time is in milliseconds since the listener's start; for example, a start
            // of 10000 and a now of 12500 give 2500.
            PlaybackErrorEvent event = MetricsApi.newErrorEventBuilder().setTimeSinceCreatedMillis(now - metrics.startTimeMs)
                    .setErrorCode(errorInfo.first).setSubErrorCode(errorInfo.second).setException(error).build();
            // The event is sent on the listener's executor rather than on this thread.
            metrics.executor.execute(new DispatchRunnable(6, metrics, event));
            // Clearing pendingError means each error is reported once; a new error has to be set
            // before the next report.
            metrics.hasPendingReport = true;
            metrics.pendingError = null;
        }
        // On flag 2, a track type no longer present in the current tracks clears its current
        // format and reports a change with a null format, but only while at least one of video,
        // audio or text is still present.
        if (events.flags.get(2)) {
            TrackSet tracks = ((PlayerImpl) player).getCurrentTracks();
            boolean hasVideo = tracks.containsType(2);
            boolean hasAudio = tracks.containsType(1);
            boolean hasText = tracks.containsType(3);
            if (hasVideo || hasAudio || hasText) {
                if (!hasVideo && !Objects.equals(metrics.currentVideoFormat, null)) {
                    // This branch requires a non-null current format, so the reason passed here is
                    // 0.
                    int reason = metrics.currentVideoFormat == null ? 1 : 0;
                    metrics.currentVideoFormat = null;
                    metrics.reportTrackChange(TrackChangeEvent.TRACK_TYPE_VIDEO, now, null, reason);
                }
                if (!hasAudio && !Objects.equals(metrics.currentAudioFormat, null)) {
                    int reason = metrics.currentAudioFormat == null ? 1 : 0;
                    metrics.currentAudioFormat = null;
                    metrics.reportTrackChange(TrackChangeEvent.TRACK_TYPE_AUDIO, now, null, reason);
                }
                if (!hasText && !Objects.equals(metrics.currentTextFormat, null)) {
                    int reason = metrics.currentTextFormat == null ? 1 : 0;
                    metrics.currentTextFormat = null;
                    metrics.reportTrackChange(TrackChangeEvent.TRACK_TYPE_TEXT, now, null, reason);
                }
            }
        }
        // Pending updates from invoke are reported only when canReportFormatUpdate accepts them. A
        // format that is already current is not reported again, but its slot is still cleared.
        if (metrics.canReportFormatUpdate(metrics.videoFormatUpdate)) {
            PendingFormatUpdate update = metrics.videoFormatUpdate;
            TrackFormat format = update.format;
            // A video update whose height is -1 stays pending and is not cleared, so a later batch
            // may report it.
            if (format.height != -1) {
                int reason = update.selectionReason;
                if (!Objects.equals(metrics.currentVideoFormat, format)) {
                    // The first format seen with reason 0 is reported with reason 1; otherwise the
                    // selection reason passes through. Example: no current video and reason 0
                    // gives 1, while reason 2 stays 2.
                    int changeReason = metrics.currentVideoFormat == null && reason == 0 ? 1 : reason;
                    metrics.currentVideoFormat = format;
                    metrics.reportTrackChange(TrackChangeEvent.TRACK_TYPE_VIDEO, now, format, changeReason);
                }
                metrics.videoFormatUpdate = null;
            }
        }

        if (metrics.canReportFormatUpdate(metrics.audioFormatUpdate)) {
            PendingFormatUpdate update = metrics.audioFormatUpdate;
            TrackFormat format = update.format;
            int reason = update.selectionReason;
            if (!Objects.equals(metrics.currentAudioFormat, format)) {
                int changeReason = metrics.currentAudioFormat == null && reason == 0 ? 1 : reason;
                metrics.currentAudioFormat = format;
                metrics.reportTrackChange(TrackChangeEvent.TRACK_TYPE_AUDIO, now, format, changeReason);
            }
            metrics.audioFormatUpdate = null;
        }

        if (metrics.canReportFormatUpdate(metrics.textFormatUpdate)) {
            PendingFormatUpdate update = metrics.textFormatUpdate;
            TrackFormat format = update.format;
            int reason = update.selectionReason;
            if (!Objects.equals(metrics.currentTextFormat, format)) {
                int changeReason = metrics.currentTextFormat == null && reason == 0 ? 1 : reason;
                metrics.currentTextFormat = format;
                metrics.reportTrackChange(TrackChangeEvent.TRACK_TYPE_TEXT, now, format, changeReason);
            }
            metrics.textFormatUpdate = null;
        }
        int networkType;
        // Maps the observer's network type to the platform constant. Values 6 and 8, and any other
        // value not listed, become NETWORK_TYPE_OTHER.
        switch (NetworkTypeObserver.getInstance(metrics.context).getNetworkType()) {
            case 0:
                networkType = NetworkEvent.NETWORK_TYPE_UNKNOWN;
                break;
            case 1:
                networkType = NetworkEvent.NETWORK_TYPE_OFFLINE;
                break;
            case 2:
                networkType = NetworkEvent.NETWORK_TYPE_WIFI;
                break;
            case 3:
                networkType = NetworkEvent.NETWORK_TYPE_2G;
                break;
            case 4:
                networkType = NetworkEvent.NETWORK_TYPE_3G;
                break;
            case 5:
                networkType = NetworkEvent.NETWORK_TYPE_4G;
                break;
            case 7:
                networkType = NetworkEvent.NETWORK_TYPE_ETHERNET;
                break;
            case 9:
                networkType = NetworkEvent.NETWORK_TYPE_5G_SA;
                break;
            case 10:
                networkType = NetworkEvent.NETWORK_TYPE_5G_NSA;
                break;
            default:
                networkType = NetworkEvent.NETWORK_TYPE_OTHER;
                break;
        }
        // A network event is sent only when the type differs from the last one sent.
        if (networkType != metrics.networkType) {
            metrics.networkType = networkType;
            NetworkEvent event = MetricsApi.newNetworkEventBuilder().setNetworkType(networkType)
                    .setTimeSinceCreatedMillis(now - metrics.startTimeMs).build();
            metrics.executor.execute(new DispatchRunnable(5, metrics, event));
        }

        PlayerImpl playerImpl = (PlayerImpl) player;
        // Seeking ends as soon as the player's state is anything other than 2.
        if (playerImpl.getPlaybackState() != 2) {
            metrics.isSeeking = false;
        }
        playerImpl.verifyApplicationThread();
        // The fatal flag is cleared whenever the player has no error; it is set only in a batch
        // with flag 10 while an error is present, and is otherwise left unchanged.
        if (playerImpl.playbackInfo.error == null) {
            metrics.hasFatalError = false;
        } else if (events.flags.get(10)) {
            metrics.hasFatalError = true;
        }
        int playbackState = playerImpl.getPlaybackState();
        // State precedence: seeking, then failed, then ended (state 4), then states 2 and 3. State
        // 1 gives STOPPED unless nothing has been reported yet, and any other state repeats the
        // last reported one.
        if (!metrics.isSeeking) {
            if (metrics.hasFatalError) {
                state = PlaybackStateEvent.STATE_FAILED;
            } else if (playbackState == 4) {
                state = PlaybackStateEvent.STATE_ENDED;
            } else {
                state = PlaybackStateEvent.STATE_STOPPED;
                // State 2 becomes joining foreground if the last report was not started, joining
                // foreground or stopped. Otherwise it becomes paused buffering, suppressed
                // buffering or buffering, depending on play-when-ready and on the suppression
                // reason.
                if (playbackState == 2) {
                    int reported = metrics.reportedState;
                    if (reported != PlaybackStateEvent.STATE_NOT_STARTED && reported != PlaybackStateEvent.STATE_JOINING_FOREGROUND
                            && reported != PlaybackStateEvent.STATE_STOPPED) {
                        if (!playerImpl.getPlayWhenReady()) {
                            state = PlaybackStateEvent.STATE_PAUSED_BUFFERING;
                        } else {
                            playerImpl.verifyApplicationThread();
                            state = playerImpl.playbackInfo.suppressionReason != 0 ? PlaybackStateEvent.STATE_SUPPRESSED_BUFFERING : PlaybackStateEvent.STATE_BUFFERING;
                        }
                    } else {
                        state = PlaybackStateEvent.STATE_JOINING_FOREGROUND;
                    }
                } else if (playbackState == 3) {
                    // State 3 becomes paused, suppressed or playing, decided by the same two
                    // inputs.
                    if (!playerImpl.getPlayWhenReady()) {
                        state = PlaybackStateEvent.STATE_PAUSED;
                    } else {
                        playerImpl.verifyApplicationThread();
                        state = playerImpl.playbackInfo.suppressionReason != 0 ? PlaybackStateEvent.STATE_SUPPRESSED : PlaybackStateEvent.STATE_PLAYING;
                    }
                } else if (playbackState != 1 || metrics.reportedState == PlaybackStateEvent.STATE_NOT_STARTED) {
                    // Example: state 1 with a last report of PLAYING gives STOPPED, while a last
                    // report of NOT_STARTED stays NOT_STARTED.
                    state = metrics.reportedState;
                }
            }
        }
        // A state event is sent only when the state changes.
        if (metrics.reportedState != state) {
            metrics.reportedState = state;
            metrics.hasPendingReport = true;
            PlaybackStateEvent event = MetricsApi.newStateEventBuilder().setState(metrics.reportedState)
                    .setTimeSinceCreatedMillis(now - metrics.startTimeMs).build();
            metrics.executor.execute(new DispatchRunnable(8, metrics, event));
        }
        // Flag 1028 finishes the current session and removes every session, announcing only
        // created ones and only when a listener is set.
        if (events.flags.get(1028)) {
            SessionManager sessionManager = metrics.sessionManager;
            AnalyticsEventTime eventTime = (AnalyticsEventTime) eventTimesByFlag.get(1028);
            eventTime.getClass();
            synchronized (sessionManager) {
                String currentId = sessionManager.currentSessionId;
                if (currentId != null) {
                    SessionDescriptor current = (SessionDescriptor) sessionManager.sessions.get(currentId);
                    current.getClass();
                    // The current session is finished before the map is emptied, while it can
                    // still be looked up by id.
                    sessionManager.finishSession(current);
                }
                Iterator iterator = sessionManager.sessions.values().iterator();
                while (iterator.hasNext()) {
                    SessionDescriptor session = (SessionDescriptor) iterator.next();
                    iterator.remove();
                    if (!session.isCreated) continue;
                    MetricsListener sessionListener = sessionManager.listener;
                    if (sessionListener == null) continue;
                    sessionListener.onSessionFinished(eventTime, session.sessionId);
                }
            }
        }
    }

    /**
     * Turns a sign-in failure into a credential failure and posts it on the controller's executor;
     * kind 1 is the begin-sign-in flow and any other kind the sign-in intent flow.
     */
    @Override
    public final void onFailure(Exception error) {
        switch (kind) {
            case 1: {
                BeginSignInController controller = (BeginSignInController) first;
                CancellationSignal signal = (CancellationSignal) second;
                String type;
                // An ApiError whose status code is in the retryable set becomes GET_INTERRUPTED
                // and everything else GET_NO_CREDENTIALS, so only those two switch cases can match
                // here.
                if (error instanceof ApiError && SignInErrors.retryableCodes.contains(((ApiError) error).status.statusCode)) {
                    type = "GET_INTERRUPTED";
                } else {
                    type = "GET_NO_CREDENTIALS";
                }
                String message = "During begin sign in, failure response from one tap: " + error.getMessage();
                CredentialFailure failure;
                switch (type) {
                    case "GET_NO_CREDENTIALS": {
                        failure = new NoCredentialFailure(message);
                        break;
                    }
                    case "GET_INTERRUPTED": {
                        failure = new InterruptedFailure(message);
                        break;
                    }
                    case "GET_CANCELED_TAG": {
                        failure = new CanceledFailure(message);
                        break;
                    }
                    default: {
                        failure = new UnknownFailure(message);
                    }
                }
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // Nothing is posted when the cancellation signal reports cancelled.
                if (CancellationChecks.isCancelled(signal)) return;
                // The failure is delivered on the controller's executor, not on the thread that
                // runs this callback.
                controller.getExecutor().execute(new BeginSignInTask(controller, failure, 0));
                return;
            }
            default: {
                SignInIntentController controller = (SignInIntentController) first;
                CancellationSignal signal = (CancellationSignal) second;
                String type;
                if (error instanceof ApiError && SignInErrors.retryableCodes.contains(((ApiError) error).status.statusCode)) {
                    type = "GET_INTERRUPTED";
                } else {
                    type = "GET_NO_CREDENTIALS";
                }
                String message = "During get sign-in intent, failure response from one tap: " + error.getMessage();
                CredentialFailure failure;
                switch (type) {
                    case "GET_NO_CREDENTIALS": {
                        failure = new NoCredentialFailure(message);
                        break;
                    }
                    case "GET_INTERRUPTED": {
                        failure = new InterruptedFailure(message);
                        break;
                    }
                    case "GET_CANCELED_TAG": {
                        failure = new CanceledFailure(message);
                        break;
                    }
                    default: {
                        failure = new UnknownFailure(message);
                    }
                }
                CredentialProviderPlayServicesImpl.Companion.getClass();
                if (CancellationChecks.isCancelled(signal)) return;
                controller.getExecutor().execute(new SignInIntentTask(controller, failure, 0));
                return;
            }
        }
    }

    /**
     * Finishes the stored intent's work on the messaging service; the task's result is not
     * inspected.
     */
    @Override
    public final void onComplete(PendingTask task) {
        ((FirebaseMessagingService) this.first).finishTask((Intent) this.second);
    }

    /**
     * Removes this key from the pending map and returns the task unchanged, so the chain continues
     * with the same task.
     */
    @Override
    public final Object then(PendingTask task) {
        ObjectPair pending = (ObjectPair) this.second;
        String key = (String) this.first;
        // Synchronizes on the pair that holds the map, not on the map itself.
        synchronized (pending) {
            ((SimpleMap) pending.second).remove(key);
        }
        return task;
    }

    /**
     * Kind 0 runs the entry's factory inside a trace section named by first. Any other kind builds
     * a LibraryVersion from first and the version the extractor reads from the container's
     * Context.
     */
    @Override
    public final Object create(PropertyBag container) {
        String name = (String) this.first;
        switch (this.kind) {
            case 0:
                ComponentEntry entry = (ComponentEntry) second;
                // endSection runs in finally, so begin and end stay paired even if the factory
                // throws.
                try {
                    Trace.beginSection(name);
                    return entry.factory.create(container);
                }
                finally {
                    Trace.endSection();
                }
            default:
                // The Context is looked up from the container by its class.
                String version = ((VersionExtractor) second).extract((Context) container.get(Context.class));
                return new LibraryVersion(name, version);
        }
    }
}

/*
 * A single tagged adapter that implements several callback interfaces: each instance stores an
 * integer kind and one payload object, and every callback casts the payload to the type its kind
 * expects and forwards the call. Media-player events update metrics listeners or notify player
 * listeners, task and result callbacks resume continuations or report location and credential
 * outcomes, and send posts a gzip-compressed JSON batch over HTTP. Because nothing checks the
 * payload type, a kind paired with the wrong payload fails only with a ClassCastException when the
 * callback fires.
 */
package unnamed;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * One class serving several callback interfaces; {@link #kind} selects the behaviour and
 * {@link #payload} holds the object that behaviour works on.
 */
public final class TaggedDispatcher implements ListenerEvent, CandidateFactory, SuccessListener, TimedPayloadConsumer,
        FailureListener, CompletionListener, TaskContinuation, TimeToIndexMapper {
    /**
     * Chooses the switch branch in invoke, onResult, onFailure and onComplete; methods without a
     * switch ignore it and rely only on the payload type.
     */
    public final int kind;
    /**
     * Set once at construction and never replaced, so one instance always acts on the same target
     * object.
     */
    public final Object payload;

    public TaggedDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The tag argument only tells this overload apart from the two-argument one; the argument
     * order here is payload first, then kind.
     */
    public TaggedDispatcher(ConstructorTag unused, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public TaggedDispatcher(ConstructorTag unused, LoadInfo loadInfo, LoadData loadData, IOException error,
            boolean wasCanceled) {
        // Only the load data is kept, and invoke case 10 reads its dataType. loadInfo, error and
        // wasCanceled are discarded.
        this.kind = 10;
        this.payload = loadData;
    }

    @Override
    public void invoke(Object arg) {
        // Cases 8 to 10 write into a metrics listener, while 12 to 16 and every unlisted kind call
        // a player listener. An unknown kind therefore falls to default and treats the payload as
        // a cue list.
        Object obj = this.payload;
        switch (kind) {
            case 8:
                ((MetricsListener) arg).pendingError = (PlayerError) obj;
                return;
            case 9:
                MetricsListener listener = (MetricsListener) arg;
                DecoderCounts counts = (DecoderCounts) obj;
                // The counts are added rather than assigned, so repeated events accumulate. For
                // example, 3 dropped then 2 dropped gives a total of 5.
                listener.droppedFrames += counts.droppedBuffers;
                listener.playedFrames += counts.renderedBuffers;
                return;
            case 10:
                ((MetricsListener) arg).ioErrorType = ((LoadData) obj).dataType;
                return;
            default:
                ((PlayerListener) arg).onCuesChanged((List) obj);
                return;
            case 12:
                ((PlayerListener) arg).onMediaInfoChanged((MediaInfo) obj);
                return;
            case 13:
                ((PlayerListener) arg).onAudioSettingsChanged((AudioSettings) obj);
                return;
            case 14:
                ((PlayerListener) arg).onDeviceDetailsChanged((DeviceDetails) obj);
                return;
            case 15:
                ((PlayerListener) arg).onMediaInfoChanged(((PlayerCallbacks) obj).player.mediaInfo);
                return;
            case 16:
                ((PlayerListener) arg).onPlaybackSettingsChanged((PlaybackSettings) obj);
                return;
        }
    }

    @Override
    public CandidateList createEvents(int groupIndex, TrackGroupInfo group, int[] supports) {
        SelectorParameters parameters = (SelectorParameters) this.payload;
        FrozenListBuilder builder = FrozenList.newBuilder();
        // Builds one candidate per track in the group. supports is indexed by the same track
        // index, so it must hold at least group.length entries.
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            builder.add(new TrackCandidate(groupIndex, group, trackIndex, parameters, supports[trackIndex]));
        }
        return builder.build();
    }

    public HttpResult send(TransportRequest request) throws IOException {
        TransportBackend backend = (TransportBackend) this.payload;
        URL url = request.url;
        // Redirects are not followed automatically; 301, 302 and 307 are returned with their
        // Location so the caller can retry elsewhere.
        String tag = SharedUtils.tagFor("CctTransportBackend");
        // The message is formatted only when that level is enabled.
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Closing the gzip stream at the end of this block writes the gzip trailer. The JSON
        // writer is flushed first so no buffered text is lost before that close.
        try (OutputStream outputStream = connection.getOutputStream();
                GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            EncoderHolder encoderHolder = backend.encoder;
            LogBatch batch = request.body;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
            EncoderConfig config = encoderHolder.config;
            JsonWriterContext context = new JsonWriterContext(bufferedWriter, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            context.write(batch);
            context.finish();
            context.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            SharedUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpResult(500, null, 0L);
        } catch (EncodingFailure | IOException e) {
            SharedUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new HttpResult(400, null, 0L);
        }
        // Reading the response code can still throw IOException, which propagates to the caller
        // instead of being mapped to a status.
        int responseCode = connection.getResponseCode();
        String statusTag = SharedUtils.tagFor("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        SharedUtils.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        SharedUtils.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Any status other than 200 or the three redirects returns with no body parsed and a
        // next-request delay of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new HttpResult(responseCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                    InputStream bodyStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream)
                            : inputStream) {
                // The parsed delay is passed back only on a 200 response; every other path reports
                // 0.
                long nextRequestMillis =
                        LogResponse.parse(new BufferedReader(new InputStreamReader(bodyStream))).nextRequestMillis;
                return new HttpResult(responseCode, null, nextRequestMillis);
            }
        }
        // Redirect: hand the new location back to the caller.
        String headerField = connection.getHeaderField("Location");
        return new HttpResult(responseCode, new URL(headerField), 0L);
    }

    @Override
    public void onResult(Object obj) {
        Object target = this.payload;
        switch (kind) {
            // Kinds 4 and 5 both pass the result through unchanged, and kinds 6 and 7 forward it
            // to the credential provider's static handlers.
            case 4:
                ((ResultSink) target).deliver(obj);
                return;
            case 5:
                ((ResultSink) target).deliver(obj);
                return;
            case 6:
                CredentialProviderPlayServicesImpl.onClearStateResult((ClearStateHandler) target, obj);
                return;
            case 7:
                CredentialProviderPlayServicesImpl.onCredentialResult((CredentialRequestHandler) target, obj);
                return;
            case 24:
                // The incoming result is ignored here; the requester is restarted with the request
                // it kept.
                LocationRequester requester = (LocationRequester) target;
                requester.start(requester.pendingRequest);
                return;
            case 25:
                ((LocationReceiver) target).onLocation((Location) obj);
                return;
            default:
                ((ResultHandler) target).handle(obj);
                return;
        }
    }

    @Override
    public void onTick(long timeUs, ByteBufferReader reader) {
        // The payload's output list receives whatever is decoded from the reader at the given
        // timestamp.
        CaptionUtil.consume(timeUs, reader, ((SeiReaderHost) this.payload).outputs);
    }

    @Override
    public void onFailure(Exception error) {
        Object obj = this.payload;
        switch (kind) {
            case 26:
                LocationReceiver receiver = (LocationReceiver) obj;
                Log.e("Geolocator", "Error trying to get last the last known GPS location");
                // The exception itself is discarded; the receiver only gets code 2 after the log
                // line.
                receiver.onError(2);
                return;
            default:
                PendingResult pendingResult = (PendingResult) obj;
                // For the default kind the exception message is carried into an authorization
                // failure, and the pending result fails with it.
                String message = error.getMessage();
                AuthError authError = AuthError.AUTHORIZE_FAILURE;
                ResultDispatch.fail(pendingResult, new AuthException(authError, message, null));
                return;
        }
    }

    public void sendUserSelectedAlternativeBilling(UserChoiceInfo choice) {
        ProductKind productKind;
        BillingCallbackApi api = (BillingCallbackApi) this.payload;
        JSONObject json = choice.json;
        // optString returns an empty string for a missing key, so an absent original ID is sent as
        // null. A missing token, in contrast, is sent as an empty string.
        String originalId = json.optString("originalExternalTransactionId");
        if (originalId.isEmpty()) {
            originalId = null;
        }
        String token = json.optString("externalTransactionToken");
        ArrayList products = choice.products;
        ArrayList productMessages = new ArrayList(CollectionUtil.sizeOf(products));
        // The size is read once before the loop, and each product is converted in its original
        // order.
        int size = products.size();
        int i = 0;
        while (i < size) {
            Object obj = products.get(i);
            i++;
            ChoiceProduct product = (ChoiceProduct) obj;
            String id = product.id;
            String offerToken = product.offerToken;
            String type = product.type;
            // Only the type "subs" maps to SUBS; "inapp" and every other or unknown type map to
            // INAPP.
            if (type.equals("inapp")) {
                productKind = ProductKind.INAPP;
            } else {
                productKind = ProductKind.INAPP;
                if (type.equals("subs")) {
                    productKind = ProductKind.SUBS;
                }
            }
            productMessages.add(new ChoiceProductMessage(id, offerToken, productKind));
        }
        CallbackBridge bridge = new CallbackBridge(4, new DefaultCallback(0));
        String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling";
        // The choice is sent as a one-element argument list on a fixed channel name, and the reply
        // is routed through the bridge built above.
        new ReplyChannel(api.messenger, channelName, (ChannelCodec) BillingCallbackApi.codec.getValue(), null).sendMessage(SharedUtils.listOf(new ChoiceDetailsMessage(originalId, token, productMessages)), new ReplyHandler(bridge, channelName, 2));
    }

    @Override
    public void onComplete(PendingTask task) {
        Object target = this.payload;
        switch (this.kind) {
            case 20:
                ResultContinuation continuation = (ResultContinuation) target;
                // A successful task resumes the continuation with its raw result. A failed one
                // resumes it with a wrapped exception, and a null exception is replaced with a
                // generic one so the continuation always receives a failure.
                if (task.isSuccessful()) {
                    Object result = task.getResult();
                    continuation.resumeWith(new Outcome(result));
                    break;
                } else {
                    Exception failure = task.getException();
                    if (failure == null) {
                        failure = new Exception("Unknown error");
                    }
                    FailureOutcome failureOutcome = new FailureOutcome(failure);
                    continuation.resumeWith(new Outcome(failureOutcome));
                    break;
                }
            default:
                ServiceStatusCallback callback = (ServiceStatusCallback) ((CallbackHolder) target).callback;
                // Both a failed task and a null response report error code 3 through the same
                // error path.
                if (!task.isSuccessful()) {
                    callback.reportError(ErrorCodes.codeOf(3), ErrorCodes.messageOf(3), null);
                    break;
                } else {
                    SettingsResponse response = (SettingsResponse) task.getResult();
                    if (response != null) {
                        SettingsStates states = response.response.states;
                        // A null states object counts as neither provider usable. Service status
                        // is true when GPS or network is usable, for example GPS false with
                        // network true gives true.
                        int gps = (states == null || !states.gpsUsable) ? 0 : 1;
                        int network = (states == null || !states.networkUsable) ? 0 : 1;
                        callback.onServiceStatus(gps != 0 || network != 0);
                        break;
                    } else {
                        callback.reportError(ErrorCodes.codeOf(3), ErrorCodes.messageOf(3), null);
                        break;
                    }
                }
        }
    }

    @Override
    public Object then(PendingTask task) {
        TokenFetcher fetcher = (TokenFetcher) this.payload;
        if (!task.isSuccessful()) {
            Throwable failure = task.getException();
            // Only a failure whose message contains the marker triggers recovery. Deleting the
            // stored file and requesting a fresh token replaces the failed task with a new one.
            if (failure != null && !TextUtils.isEmpty(failure.getMessage()) && failure.getMessage().contains("FID_ALREADY_USED:")) {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((InstallationsImpl) fetcher.installations).store.getStoreFile().delete();
                return fetcher.requestToken();
            }
        }
        // Successful tasks, and failures without the marker, pass through unchanged, so callers
        // still see the original exception.
        return task;
    }

    /** Converts a time in microseconds to a frame index clamped to the valid range. */
    @Override
    public long clampToRange(long timeUs) {
        FrameTimeline timeline = (FrameTimeline) this.payload;
        // The time is scaled by the frame rate and integer division truncates, then the index is
        // clamped to 0 through frameCount minus 1. For example, 2,500,000 µs at 30 fps gives 75,
        // which becomes 59 when there are 60 frames.
        return MathUtil.clamp((timeUs * timeline.frameRate) / 1000000L, 0L, timeline.frameCount - 1L);
    }
}

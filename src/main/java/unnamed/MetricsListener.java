/*
 * Collects playback metrics for one active session at a time and reports them to a platform
 * PlaybackSession. onSessionActive finishes any earlier session, starts a fresh PlaybackMetrics
 * builder and sets the media duration from the timeline. onSessionFinished builds the metrics with
 * the underrun and frame counters, queues them on the executor and resets the session state.
 * reportTrackChange builds a TrackChangeEvent and queues it the same way. Each queued
 * DispatchRunnable carries a numeric kind, this object and the built event.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;

import java.util.concurrent.Executor;

public final class MetricsListener {
    public final Context context;
    public final Executor executor;
    public final PlaybackSession playbackSession;
    public final SessionManager sessionManager = new SessionManager();
    /**
     * Taken at construction; reportTrackChange subtracts it to get the time since creation.
     */
    public final long startTimeMs = SystemClock.elapsedRealtime();
    public PlaybackMetrics.Builder metricsBuilder;
    public String activeSessionId;
    public PendingFormatUpdate videoFormatUpdate;
    public PendingFormatUpdate audioFormatUpdate;
    public PendingFormatUpdate textFormatUpdate;
    public TrackFormat currentVideoFormat;
    public TrackFormat currentAudioFormat;
    public TrackFormat currentTextFormat;
    public PlayerError pendingError;
    public int ioErrorType;
    public int discontinuityReason;
    public int networkType;
    public int reportedState;
    public int audioUnderruns;
    public int droppedFrames;
    public int playedFrames;
    public boolean hasPendingReport;
    public boolean isSeeking;
    public boolean hasFatalError;

    /**
     * Indexed by selection reason 0 to 3; any other reason maps to TRACK_CHANGE_REASON_OTHER.
     */
    static final int[] CHANGE_REASONS = {TrackChangeEvent.TRACK_CHANGE_REASON_UNKNOWN,
            TrackChangeEvent.TRACK_CHANGE_REASON_INITIAL, TrackChangeEvent.TRACK_CHANGE_REASON_MANUAL,
            TrackChangeEvent.TRACK_CHANGE_REASON_ADAPTIVE};

    public MetricsListener(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
        // MediaMetricsManager exists from API level 31, and the session is created once per
        // listener.
        this.playbackSession = context.getSystemService(MediaMetricsManager.class).createPlaybackSession();
        sessionManager.listener = this;
    }

    public void onSessionActive(AnalyticsEventTime eventTime, String sessionId) {
        // Finishing the old session first sends its metrics before the builder and counters are
        // replaced; without this step they would be lost.
        if (activeSessionId != null) onSessionFinished(eventTime, activeSessionId);
        activeSessionId = sessionId;
        metricsBuilder = new PlaybackMetrics.Builder();
        maybeUpdateTimeline(eventTime.timeline, eventTime.periodId);
    }

    public void onSessionFinished(AnalyticsEventTime eventTime, String sessionId) {
        // A finish for any session other than the active one, or when nothing is active, sends
        // nothing, so a repeated finish is ignored.
        if (metricsBuilder == null || !sessionId.equals(activeSessionId)) return;
        PlaybackMetrics metrics = metricsBuilder.setAudioUnderrunCount(audioUnderruns)
                .setVideoFramesDropped(droppedFrames).setVideoFramesPlayed(playedFrames).build();
        // The built metrics already hold the counter values, so the counters can be reset right
        // after the report is queued.
        executor.execute(new DispatchRunnable(9, this, metrics));
        metricsBuilder = null;
        activeSessionId = null;
        audioUnderruns = droppedFrames = playedFrames = 0;
    }

    public void maybeUpdateTimeline(MediaTimeline timeline, PeriodId periodId) {
        // A null timeline or periodId gives -1, so no duration is set. A period whose duration is
        // negative, such as -1, also leaves the builder unchanged.
        int index = periodId == null || timeline == null ? -1 : timeline.indexOf(periodId.periodUid);
        // metricsBuilder must exist here; onSessionActive creates it just before this call.
        if (index != -1 && timeline.durationsMs[index] >= 0) {
            metricsBuilder.setMediaDurationMillis(timeline.durationsMs[index]);
        }
    }

    public boolean canReportFormatUpdate(PendingFormatUpdate update) {
        // An update counts only if it belongs to the active session, and a null update never
        // counts.
        return update != null && update.sessionId.equals(activeSessionId);
    }

    /** type: a TrackChangeEvent track type; selectionReason: 0 unknown, 1 initial, 2 manual, 3 adaptive. */
    public void reportTrackChange(int type, long nowMs, TrackFormat format, int selectionReason) {
        TrackChangeEvent.Builder builder = new TrackChangeEvent.Builder(type).setTimeSinceCreatedMillis(nowMs - startTimeMs);
        // A null format reports the track as off and sets none of the format fields.
        if (format == null) {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
        } else {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON)
                    .setTrackChangeReason(selectionReason >= 0 && selectionReason <= 3 ? CHANGE_REASONS[selectionReason]
                            : TrackChangeEvent.TRACK_CHANGE_REASON_OTHER);
            if (format.sampleMimeType != null) builder.setSampleMimeType(format.sampleMimeType);
            if (format.codecs != null) builder.setCodecName(format.codecs);
            // -1 marks an unset numeric field, and such fields are left off the event instead of
            // being sent as -1.
            if (format.width != -1) builder.setWidth(format.width);
            if (format.height != -1) builder.setHeight(format.height);
            if (format.frameRate != -1) builder.setVideoFrameRate(format.frameRate);
            if (format.channelCount != -1) builder.setChannelCount(format.channelCount);
            if (format.sampleRate != -1) builder.setAudioSampleRate(format.sampleRate);
        }
        hasPendingReport = true;
        executor.execute(new DispatchRunnable(7, this, builder.build()));
    }
}

/*
 * A Runnable that forwards one stored metrics event to the listener's PlaybackSession, choosing
 * the report call by kind.
 */
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/** Reports one event on the listener's PlaybackSession: 5 network, 6 error, 7 track change, 8 state, 9 metrics. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final MetricsListener listener;
    public final Object event;

    public DispatchRunnable(int kind, MetricsListener listener, Object event) {
        this.kind = kind;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        // The session is read when run executes, not when the runnable is built.
        PlaybackSession session = listener.playbackSession;
        // The event must match the kind's type, or the cast throws ClassCastException. A kind
        // outside 5 to 9 falls through and reports nothing.
        switch (kind) {
            case 5:
                session.reportNetworkEvent((NetworkEvent) event);
                return;
            case 6:
                session.reportPlaybackErrorEvent((PlaybackErrorEvent) event);
                return;
            case 7:
                session.reportTrackChangeEvent((TrackChangeEvent) event);
                return;
            case 8:
                session.reportPlaybackStateEvent((PlaybackStateEvent) event);
                return;
            case 9:
                session.reportPlaybackMetrics((PlaybackMetrics) event);
                return;
        }
    }
}

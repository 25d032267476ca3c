/*
 * Tracks playback sessions under generated ids and keeps one current session id.
 * getSessionForPeriod finds or creates a period's descriptor, update marks it created and may make
 * it current and notify the listener, and finishSession clears the current id when it matches. The
 * map, the current id and the flags are shared state guarded by the instance lock; update
 * re-enters it through getSessionForPeriod.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.UUID;

public final class SessionManager {
    /**
     * Insertion-ordered map from session id to SessionDescriptor, so scans visit older sessions
     * first and the first matching period wins.
     */
    public final LinkedHashMap sessions = new LinkedHashMap();
    public MetricsListener listener;
    public MediaTimeline currentTimeline;
    public String currentSessionId;

    public synchronized String getSessionForPeriod(MediaTimeline timeline, PeriodId periodId) {
        // Linear scan using belongsTo, which compares period uid and window sequence number, so
        // the cost grows with the number of stored sessions.
        for (Object value : sessions.values()) {
            SessionDescriptor session = (SessionDescriptor) value;
            if (session.belongsTo(periodId)) return session.sessionId;
        }
        // With no match, a random UUID string becomes both the id and the key, so a repeat call
        // for the same period returns that id.
        SessionDescriptor session = new SessionDescriptor(UUID.randomUUID().toString(), periodId);
        sessions.put(session.sessionId, session);
        return session.sessionId;
    }

    /** Creates the event's session; it becomes current only if there is none. */
    public void updateSessions(AnalyticsEventTime eventTime) {
        update(eventTime, false);
    }

    /** Creates the event's session and makes it the current one. */
    public void updateCurrentSession(AnalyticsEventTime eventTime) {
        update(eventTime, true);
    }

    private synchronized void update(AnalyticsEventTime eventTime, boolean makeCurrent) {
        // Events without a period are ignored, and no session is created for them.
        if (eventTime.periodId == null) return;
        // Never null, because getSessionForPeriod stores every id it returns before returning it.
        SessionDescriptor session = (SessionDescriptor) sessions.get(getSessionForPeriod(eventTime.timeline, eventTime.periodId));
        session.isCreated = true;
        // Stops if this session is already active, or if a current session exists and the caller
        // did not ask to replace it. For example, with A current, updateSessions for B only marks
        // B created, while updateCurrentSession for B makes B current.
        if (session.isActive || (!makeCurrent && currentSessionId != null)) return;
        // LinkedHashMap.get(null) returns null here, so when there is no current session nothing
        // is deactivated.
        SessionDescriptor previous = (SessionDescriptor) sessions.get(currentSessionId);
        if (previous != null) previous.isActive = false;
        session.isActive = true;
        currentSessionId = session.sessionId;
        // Runs while the lock is held and only after the state change, so the listener sees the
        // new current id.
        if (listener != null) listener.onSessionActive(eventTime, session.sessionId);
    }

    public synchronized void finishSession(SessionDescriptor session) {
        session.isActive = false;
        // Because equals is called on sessionId, a null currentSessionId simply compares false.
        if (session.sessionId.equals(currentSessionId)) currentSessionId = null;
    }
}

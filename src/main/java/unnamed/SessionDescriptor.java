package unnamed;

public final class SessionDescriptor {
    public final String sessionId;
    public final PeriodId periodId;
    public boolean isCreated;
    public boolean isActive;

    public SessionDescriptor(String sessionId, PeriodId periodId) {
        this.sessionId = sessionId;
        this.periodId = periodId;
    }

    public boolean belongsTo(PeriodId other) {
        return periodId.periodUid.equals(other.periodUid) && periodId.windowSequenceNumber == other.windowSequenceNumber;
    }

    /** True while the session's period is still in the new timeline. */
    public boolean tryResolve(MediaTimeline oldTimeline, MediaTimeline newTimeline) {
        return newTimeline != null && newTimeline.indexOf(periodId.periodUid) != -1;
    }

    /** True once playback has moved on to a later window than the session's. */
    public boolean isFinished(AnalyticsEventTime eventTime) {
        return eventTime.periodId != null && eventTime.periodId.windowSequenceNumber > periodId.windowSequenceNumber;
    }
}

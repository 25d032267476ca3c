/*
 * Pairs a media timeline with a period id as one immutable value.
 */
package unnamed;

public final class AnalyticsEventTime {
    public final MediaTimeline timeline;
    public final PeriodId periodId;

    public AnalyticsEventTime(MediaTimeline timeline, PeriodId periodId) {
        this.timeline = timeline;
        this.periodId = periodId;
    }
}

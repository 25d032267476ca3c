/*
 * Immutable pairing of a window index with a PeriodId, the same pair that SourceEventListener
 * callbacks receive.
 */
package unnamed;

public final class SourceEventDispatcher {
    public final int windowIndex;
    public final PeriodId periodId;

    public SourceEventDispatcher(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}

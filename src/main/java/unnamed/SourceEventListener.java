/*
 * Notified of a downstream format change with window index, period id and load data.
 */
package unnamed;

public interface SourceEventListener {
    void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData loadData);
}

/*
 * Immutable period key made of an opaque uid object and a window sequence number;
 * SessionDescriptor.belongsTo matches on both.
 */
package unnamed;

public final class PeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public PeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}

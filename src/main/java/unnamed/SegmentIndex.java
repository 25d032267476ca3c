/*
 * Interface for segment lookup within a period. It converts between segment numbers and times,
 * counts segments and reports availability against a current time the caller passes in.
 * getSegmentUrl returns a SegmentUri for a segment number.
 */
package unnamed;

public interface SegmentIndex {
    boolean isExplicit();

    long getSegmentCount(long periodDurationUs);

    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

    long getTimeUs(long segmentNum);

    long getSegmentNum(long timeUs, long periodDurationUs);

    long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);

    long getFirstSegmentNum();

    long getDurationUs(long segmentNum, long trackDurationUs);

    SegmentUri getSegmentUrl(long segmentNum);
}

/*
 * Parallel arrays of period uids and their durations in milliseconds, where index i of one array
 * matches index i of the other.
 */
package unnamed;

public final class MediaTimeline {
    public final Object[] periodUids;
    public final long[] durationsMs;

    public MediaTimeline(Object[] periodUids, long[] durationsMs) {
        this.periodUids = periodUids;
        this.durationsMs = durationsMs;
    }

    public int indexOf(Object periodUid) {
        for (int i = 0; i < periodUids.length; i++) {
            // Linear search using equals that returns -1 when the uid is absent; a null entry in
            // the array throws NullPointerException.
            if (periodUids[i].equals(periodUid)) return i;
        }
        return -1;
    }
}

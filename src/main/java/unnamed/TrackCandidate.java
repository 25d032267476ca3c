/*
 * Immutable description of one track under selection: its group index and TrackGroupInfo, its
 * index within that group, the SelectorParameters in force and an int support level.
 */
package unnamed;

public class TrackCandidate {
    public final int groupIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final SelectorParameters parameters;
    public final int support;

    public TrackCandidate(int groupIndex, TrackGroupInfo group, int trackIndex, SelectorParameters parameters,
            int support) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}

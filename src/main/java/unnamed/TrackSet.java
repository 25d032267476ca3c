/*
 * Holds track groups in a CueList and checks whether any group has a given type. The check is a
 * linear scan that stops at the first match and returns false when there are no groups.
 */
package unnamed;

public final class TrackSet {
    public final CueList groups;

    public TrackSet(TrackGroupInfo... groups) {
        this.groups = new CueList(groups);
    }

    public boolean containsType(int type) {
        for (Object group : groups) {
            if (((TrackGroupInfo) group).group.type == type) return true;
        }
        return false;
    }
}

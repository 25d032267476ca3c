/*
 * Wraps a TrackGroup with an array of selected flags, copying the group's format count into length
 * at construction; a null group throws NullPointerException there.
 */
package unnamed;

public final class TrackGroupInfo {
    public final TrackGroup group;
    public final int length;
    public final boolean[] selected;

    public TrackGroupInfo(TrackGroup group, boolean[] selected) {
        this.group = group;
        this.length = group.formats.length;
        this.selected = selected;
    }
}

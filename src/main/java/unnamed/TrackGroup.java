/*
 * Immutable group made of a type int and a TrackFormat varargs array kept by reference.
 */
package unnamed;

public final class TrackGroup {
    public final int type;
    public final TrackFormat[] formats;

    public TrackGroup(int type, TrackFormat... formats) {
        this.type = type;
        this.formats = formats;
    }
}

/*
 * Immutable description of a load: int data and track types, the TrackFormat involved and the int
 * reason that format was selected.
 */
package unnamed;

public final class LoadData {
    public final int dataType;
    public final int trackType;
    public final TrackFormat trackFormat;
    public final int selectionReason;

    public LoadData(int dataType, int trackType, TrackFormat trackFormat, int selectionReason) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.selectionReason = selectionReason;
    }
}

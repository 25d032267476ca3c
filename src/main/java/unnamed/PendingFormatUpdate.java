/*
 * Immutable bundle that pairs a TrackFormat with an int selection reason and a session id string,
 * so the three travel as one value.
 */
package unnamed;

public final class PendingFormatUpdate {
    public final TrackFormat format;
    public final int selectionReason;
    public final String sessionId;

    public PendingFormatUpdate(TrackFormat format, int selectionReason, String sessionId) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.sessionId = sessionId;
    }
}

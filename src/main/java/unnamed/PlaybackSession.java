package unnamed;

public class PlaybackSession {
    public long timestampUs = -9223372036854775807L;
    public long publishedUs = -9223372036854775807L;
    /** Told of each published state; may be null. */
    public final ValueConsumer listener;

    public PlaybackSession(ValueConsumer listener) {
        this.listener = listener;
    }

    /** Publishes the timestamp when it changed, or always when forced. */
    public void update(boolean force) {
        if (!force && timestampUs == publishedUs) {
            return;
        }
        publishedUs = timestampUs;
        if (listener != null) {
            listener.accept(this);
        }
    }
}

package unnamed;

public interface ChannelMessenger {
    /** The reply's bytes (null if none) go to reply. */
    void send(String channel, byte[] message, ValueConsumer reply);
}

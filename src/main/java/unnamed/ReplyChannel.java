package unnamed;

public class ReplyChannel {
    public final ChannelMessenger messenger;
    public final String name;
    public final ChannelCodec codec;
    public final Object taskQueue;

    public ReplyChannel(ChannelMessenger messenger, String name, ChannelCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /** Encodes the message, sends it, and hands the decoded reply to the handler. */
    public void sendMessage(Object message, ValueConsumer replyHandler) {
        messenger.send(name, codec.encode(message), reply -> replyHandler.accept(codec.decode((byte[]) reply)));
    }
}

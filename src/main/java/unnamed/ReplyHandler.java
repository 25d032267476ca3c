/*
 * Turns one channel reply into a single bridge.deliver call. The shape of the reply picks the
 * branch, and the call receives either a value with a null error or a null value with a
 * ChannelError.
 */
package unnamed;

import java.util.List;

/** A reply [value] is success, [code, message, details] an error, no reply a channel error. */
public class ReplyHandler implements ValueConsumer {
    public final CallbackBridge bridge;
    public final String channelName;
    public final int kind;

    public ReplyHandler(CallbackBridge bridge, String channelName, int kind) {
        this.bridge = bridge;
        this.channelName = channelName;
        this.kind = kind;
    }

    @Override
    public void accept(Object reply) {
        // Anything that is not a List, including null, is treated as no reply at all.
        List list = reply instanceof List ? (List) reply : null;
        if (list == null) {
            // For channel "foo" the message reads "Unable to establish connection on channel:
            // 'foo'." and the details are empty.
            bridge.deliver(null, new ChannelError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""));
        } else if (list.size() > 1) {
            // Error replies hold the code at index 0, the message at 1 and the details at 2; the
            // String casts throw ClassCastException on other types.
            bridge.deliver(null, new ChannelError((String) list.get(0), (String) list.get(1), list.get(2)));
        } else {
            // An empty list delivers null as a success; [42] delivers 42.
            bridge.deliver(list.isEmpty() ? null : list.get(0), null);
        }
    }
}

/*
 * Holds a messenger, plus a static codec that is a LazyValue given ChannelCodec's constructor and
 * shared by every instance.
 */
package unnamed;

public class BillingCallbackApi {
    public static final LazyValue codec = new LazyValue(ChannelCodec::new);
    public final ChannelMessenger messenger;

    public BillingCallbackApi(ChannelMessenger messenger) {
        this.messenger = messenger;
    }
}

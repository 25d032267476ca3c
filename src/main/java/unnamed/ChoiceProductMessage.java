/*
 * A product entry that ChannelCodec encodes under key "2" as id, token and kind, in that order.
 */
package unnamed;

public class ChoiceProductMessage {
    public final String id;
    public final String offerToken;
    public final ProductKind type;

    public ChoiceProductMessage(String id, String offerToken, ProductKind type) {
        this.id = id;
        this.offerToken = offerToken;
        this.type = type;
    }
}

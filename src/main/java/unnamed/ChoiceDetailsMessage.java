/*
 * A message holding two transaction strings and a product list.
 */
package unnamed;

import java.util.List;

/**
 * ChannelCodec encodes these three fields in this order under key "1" and reads them back by
 * position.
 */
public class ChoiceDetailsMessage {
    public final String originalExternalTransactionId;
    public final String externalTransactionToken;
    public final List products;

    public ChoiceDetailsMessage(String originalExternalTransactionId, String externalTransactionToken, List products) {
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.externalTransactionToken = externalTransactionToken;
        this.products = products;
    }
}

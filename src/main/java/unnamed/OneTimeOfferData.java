/*
 * Subclass of OneTimeOffer that adds nothing; its constructor forwards all three values unchanged.
 */
package unnamed;

public class OneTimeOfferData extends OneTimeOffer {
    public OneTimeOfferData(long priceMicros, String formattedPrice, String currencyCode) {
        super(priceMicros, formattedPrice, currencyCode);
    }
}

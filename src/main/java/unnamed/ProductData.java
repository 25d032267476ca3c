/*
 * Immutable product description made of identity strings, a ProductType, a single OneTimeOfferData
 * and two raw lists of one-time and subscription offers. The lists are stored as passed, not
 * copied, so later changes by the caller show through.
 */
package unnamed;

import java.util.List;

public class ProductData {
    public final String description;
    public final String name;
    public final String productId;
    public final ProductType productType;
    public final String title;
    /**
     * Held next to the oneTimeOffers list; the constructor does not check that the two agree.
     */
    public final OneTimeOfferData oneTimeOffer;
    public final List oneTimeOffers;
    public final List subscriptionOffers;

    public ProductData(String description, String name, String productId, ProductType productType, String title,
            OneTimeOfferData oneTimeOffer, List oneTimeOffers, List subscriptionOffers) {
        this.description = description;
        this.name = name;
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.oneTimeOffer = oneTimeOffer;
        this.oneTimeOffers = oneTimeOffers;
        this.subscriptionOffers = subscriptionOffers;
    }
}

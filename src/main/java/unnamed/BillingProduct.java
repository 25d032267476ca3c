/*
 * An immutable product record whose offer lists are stored as given, not copied; oneTimeOffer
 * reads the first entry of the one-time list.
 */
package unnamed;

import java.util.ArrayList;

public class BillingProduct {
    public final String productId;
    public final String productType;
    public final String title;
    public final String name;
    public final String description;
    public final ArrayList oneTimeOffers;
    public final ArrayList subscriptionOffers;

    public BillingProduct(String productId, String productType, String title, String name, String description,
            ArrayList oneTimeOffers, ArrayList subscriptionOffers) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.name = name;
        this.description = description;
        this.oneTimeOffers = oneTimeOffers;
        this.subscriptionOffers = subscriptionOffers;
    }

    /** The first one-time offer, or null. */
    public OneTimeOffer oneTimeOffer() {
        // A null list and an empty list both yield null. A first element of another type makes the
        // cast throw ClassCastException.
        return oneTimeOffers == null || oneTimeOffers.isEmpty() ? null : (OneTimeOffer) oneTimeOffers.get(0);
    }
}

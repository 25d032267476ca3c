/*
 * Immutable subscription offer with base plan, offer and token ids, raw lists of tags and pricing
 * phases, and an InstallmentPlanData. The raw Lists leave element types unchecked, and the
 * constructor accepts null for any field.
 */
package unnamed;

import java.util.List;

public class SubscriptionOfferData {
    public final String basePlanId;
    public final String offerId;
    public final String offerToken;
    public final List offerTags;
    public final List pricingPhases;
    public final InstallmentPlanData installmentPlan;

    public SubscriptionOfferData(String basePlanId, String offerId, String offerToken, List offerTags,
            List pricingPhases, InstallmentPlanData installmentPlan) {
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.offerToken = offerToken;
        this.offerTags = offerTags;
        this.pricingPhases = pricingPhases;
        this.installmentPlan = installmentPlan;
    }
}

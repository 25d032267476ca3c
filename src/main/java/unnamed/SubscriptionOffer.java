/*
 * Immutable subscription offer holding base plan, offer and token ids, tags, pricing phases and an
 * installment plan. The collections use ArrayList, ListHolder and IntPair, whereas
 * SubscriptionOfferData uses List and InstallmentPlanData. All references are kept as passed,
 * without copies or null checks.
 */
package unnamed;

import java.util.ArrayList;

public class SubscriptionOffer {
    public final String basePlanId;
    public final String offerId;
    public final String offerToken;
    public final ArrayList offerTags;
    public final ListHolder pricingPhases;
    public final IntPair installmentPlan;

    public SubscriptionOffer(String basePlanId, String offerId, String offerToken, ArrayList offerTags,
            ListHolder pricingPhases, IntPair installmentPlan) {
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.offerToken = offerToken;
        this.offerTags = offerTags;
        this.pricingPhases = pricingPhases;
        this.installmentPlan = installmentPlan;
    }
}

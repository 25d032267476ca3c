/*
 * Immutable description of one pricing phase: a cycle count, a recurrence mode, a long price, and
 * strings for billing period, display price and currency.
 */
package unnamed;

public class PricingPhase {
    public final int billingCycleCount;
    /**
     * Stored as a plain int, unlike the RecurrenceMode enum in PricingPhaseData; no range check is
     * made.
     */
    public final int recurrenceMode;
    public final long priceMicros;
    public final String billingPeriod;
    public final String formattedPrice;
    public final String currencyCode;

    public PricingPhase(int billingCycleCount, int recurrenceMode, long priceMicros, String billingPeriod,
            String formattedPrice, String currencyCode) {
        this.billingCycleCount = billingCycleCount;
        this.recurrenceMode = recurrenceMode;
        this.priceMicros = priceMicros;
        this.billingPeriod = billingPeriod;
        this.formattedPrice = formattedPrice;
        this.currencyCode = currencyCode;
    }
}

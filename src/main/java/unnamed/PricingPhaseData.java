/*
 * Immutable pricing phase that holds the same values as PricingPhase but uses a long cycle count
 * and a RecurrenceMode enum instead of ints.
 */
package unnamed;

public class PricingPhaseData {
    /**
     * A long, so an int count taken from PricingPhase widens into it without loss.
     */
    public final long billingCycleCount;
    /**
     * Assigned without a check, so it may be null if the caller passes null.
     */
    public final RecurrenceMode recurrenceMode;
    public final long priceMicros;
    public final String billingPeriod;
    public final String formattedPrice;
    public final String currencyCode;

    public PricingPhaseData(long billingCycleCount, RecurrenceMode recurrenceMode, long priceMicros,
            String billingPeriod, String formattedPrice, String currencyCode) {
        this.billingCycleCount = billingCycleCount;
        this.recurrenceMode = recurrenceMode;
        this.priceMicros = priceMicros;
        this.billingPeriod = billingPeriod;
        this.formattedPrice = formattedPrice;
        this.currencyCode = currencyCode;
    }
}

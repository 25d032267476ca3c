/*
 * Three recurrence kinds used by PricingPhaseData, with ordinals in the declared order.
 */
package unnamed;

public enum RecurrenceMode {
    FINITE_RECURRING, INFINITE_RECURRING, NON_RECURRING
}

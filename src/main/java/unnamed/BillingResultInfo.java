/*
 * A BillingResult subtype; BillingMapper builds it with the normalized code.
 */
package unnamed;

public class BillingResultInfo extends BillingResult {
    public BillingResultInfo(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}

/*
 * Maps billing results to BillingResultInfo with a normalized response code.
 */
package unnamed;

public final class BillingMapper {
    /** Known codes (-3..8, 12) pass; others become ERROR (6). */
    public static BillingResultInfo toResultInfo(BillingResult result) {
        int code = result.responseCode;
        // For example, code 10 is outside both ranges, so the result carries 6 with the original
        // debug message, while -3 or 12 pass unchanged.
        boolean known = (code >= -3 && code <= 8) || code == 12;
        return new BillingResultInfo(known ? code : 6, result.debugMessage);
    }
}

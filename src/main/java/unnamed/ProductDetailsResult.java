/*
 * Immutable product query response: a BillingResultInfo status plus raw lists of products and
 * unfetched products, both kept by reference.
 */
package unnamed;

import java.util.List;

public class ProductDetailsResult {
    public final BillingResultInfo billingResult;
    public final List products;
    public final List unfetchedProducts;

    public ProductDetailsResult(BillingResultInfo billingResult, List products, List unfetchedProducts) {
        this.billingResult = billingResult;
        this.products = products;
        this.unfetchedProducts = unfetchedProducts;
    }
}

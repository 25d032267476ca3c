/*
 * Subclass of UnfetchedProduct that only passes the product id up.
 */
package unnamed;

public class UnfetchedProductData extends UnfetchedProduct {
    public UnfetchedProductData(String productId) {
        super(productId);
    }
}

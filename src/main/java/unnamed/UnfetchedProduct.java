/*
 * Holds a single product id, fixed at construction.
 */
package unnamed;

public class UnfetchedProduct {
    public final String productId;

    public UnfetchedProduct(String productId) {
        this.productId = productId;
    }
}

/*
 * Enum with the two constants INAPP and SUBS, in declaration order.
 */
package unnamed;

public enum ProductType {
    INAPP, SUBS
}

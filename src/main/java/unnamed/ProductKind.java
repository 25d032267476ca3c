/*
 * Two-valued enum, INAPP or SUBS; ordinals follow declaration order, so INAPP is 0.
 */
package unnamed;

public enum ProductKind {
    INAPP, SUBS
}

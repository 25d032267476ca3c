/*
 * A CompleteListener subtype that adds no methods.
 */
package unnamed;

public interface CompletionListener extends CompleteListener {
}

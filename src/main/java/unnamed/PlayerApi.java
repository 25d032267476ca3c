/*
 * An interface that declares no methods, so any class can implement it with no obligations.
 */
package unnamed;

public interface PlayerApi {
}

/*
 * Unchecked exception with no members of its own, so only the implicit no-argument constructor
 * exists.
 */
package unnamed;

public final class UnmatchedBranchException extends RuntimeException {
}

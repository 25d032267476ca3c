/*
 * Single-method callback that is resumed with one Outcome.
 */
package unnamed;

public interface ResultContinuation {
    void resumeWith(Outcome outcome);
}

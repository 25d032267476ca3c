/*
 * Immutable holder of one Throwable in a public final field.
 */
package unnamed;

public final class FailureOutcome {
    public final Throwable exception;

    public FailureOutcome(Throwable exception) {
        this.exception = exception;
    }
}

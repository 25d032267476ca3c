package unnamed;

public final class Outcome {
    // The result, or a FailureOutcome.
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}

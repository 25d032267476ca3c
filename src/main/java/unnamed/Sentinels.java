package unnamed;

public final class Sentinels {
    // No state yet: any first state replaces it.
    public static final TrackedState EMPTY = new TrackedState(Integer.MIN_VALUE);
}

package unnamed;

public final class Globals {
    public static final Object lock = new Object();
    /** The last known value; guarded by lock, unset until something sets it. */
    public static boolean hasValue;
    public static long value;

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}

package unnamed;

public final class Capabilities {
    /** Packs the support flags (format, adaptive, tunneling, ...) into one int. */
    public static int create(int... flags) {
        int packed = 0;
        for (int flag : flags) {
            packed |= flag;
        }
        return packed;
    }
}

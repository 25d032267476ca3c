/*
 * Set of int flags stored as true entries in a SparseBooleanArray; a repeated flag collapses to
 * one entry.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class FlagSet {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSet(int... flags) {
        for (int flag : flags) this.flags.put(flag, true);
    }
}

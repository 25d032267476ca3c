/*
 * Immutable value made of two ints and a boolean flag, all public final fields.
 */
package unnamed;

public final class IntPair {
    public final int first;
    public final int second;
    public final boolean flag;

    public IntPair(int first, int second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}

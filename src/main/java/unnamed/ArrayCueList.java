/*
 * A cue list over a given array, where EMPTY is a shared zero-length instance.
 */
package unnamed;

public class ArrayCueList extends CueList {
    public static final ArrayCueList EMPTY = new ArrayCueList(new Object[0]);

    public ArrayCueList(Object[] items) {
        super(items);
    }
}

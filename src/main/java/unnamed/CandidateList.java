/*
 * A FrozenList subtype built from an item array.
 */
package unnamed;

public class CandidateList extends FrozenList {
    public CandidateList(Object[] items) {
        super(items);
    }
}

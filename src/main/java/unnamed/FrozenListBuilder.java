/*
 * Gathers items in insertion order in a growable list, and add returns this so calls can chain.
 * build copies the items into a new array for a CandidateList.
 */
package unnamed;

import java.util.ArrayList;

public class FrozenListBuilder {
    public final ArrayList<Object> items = new ArrayList<>();

    public FrozenListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public CandidateList build() {
        return new CandidateList(items.toArray());
    }
}

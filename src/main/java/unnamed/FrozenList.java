/*
 * CueList built from an array; newBuilder returns a fresh FrozenListBuilder.
 */
package unnamed;

public class FrozenList extends CueList {
    public FrozenList(Object[] items) {
        super(items);
    }

    public static FrozenListBuilder newBuilder() {
        return new FrozenListBuilder();
    }
}

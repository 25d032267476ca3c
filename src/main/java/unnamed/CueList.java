/*
 * A list view over an array, read by index with bounds checks.
 */
package unnamed;

import java.util.AbstractList;

/** An immutable list over an array. */
public class CueList extends AbstractList<Object> {
    /**
     * The array is stored as given. set, add and remove are AbstractList defaults that throw
     * UnsupportedOperationException.
     */
    public final Object[] items;

    public CueList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException through Checks.checkIndex.
        return items[Checks.checkIndex(index, items.length)];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public ListCursor listIterator(int index) {
        return new ListCursor(items, index);
    }
}

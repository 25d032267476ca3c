/*
 * A ListIterator over an array that forwards every call to a read-only list iterator.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.ListIterator;

/** A read-only cursor over an array. */
public class CueListIterator implements ListIterator<Object> {
    public final ListIterator<Object> cursor;

    public CueListIterator(Object[] items, int position) {
        // Arrays.asList views the array without copying, so later writes to it show through. A
        // position outside 0 to length throws IndexOutOfBoundsException.
        cursor = Collections.unmodifiableList(Arrays.asList(items)).listIterator(position);
    }

    @Override
    public boolean hasNext() {
        return cursor.hasNext();
    }

    @Override
    public Object next() {
        return cursor.next();
    }

    @Override
    public boolean hasPrevious() {
        return cursor.hasPrevious();
    }

    @Override
    public Object previous() {
        return cursor.previous();
    }

    @Override
    public int nextIndex() {
        return cursor.nextIndex();
    }

    @Override
    public int previousIndex() {
        return cursor.previousIndex();
    }

    @Override
    public void remove() {
        // The unmodifiable wrapper makes this throw UnsupportedOperationException.
        cursor.remove();
    }

    @Override
    public void set(Object item) {
        // Throws UnsupportedOperationException, like remove.
        cursor.set(item);
    }

    @Override
    public void add(Object item) {
        // Throws UnsupportedOperationException, like remove.
        cursor.add(item);
    }
}

/*
 * CueListIterator over an array that starts at a given position and adds nothing of its own.
 */
package unnamed;

public class ListCursor extends CueListIterator {
    public ListCursor(Object[] items, int position) {
        super(items, position);
    }
}

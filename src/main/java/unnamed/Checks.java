/*
 * Static argument, state and index checks that throw the standard exceptions.
 */
package unnamed;

import java.util.List;

public final class Checks {
    public static final NullMarker NULL_MARKER = new NullMarker();

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        // Returning the index lets a caller check and use it in one expression, as CueList.get
        // does.
        return index;
    }

    public static Object last(List list) {
        // An empty list makes this get(-1), which throws.
        return list.get(list.size() - 1);
    }
}

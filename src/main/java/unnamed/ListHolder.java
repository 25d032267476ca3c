/*
 * Wraps one raw List in a public final field.
 */
package unnamed;

import java.util.List;

public class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}

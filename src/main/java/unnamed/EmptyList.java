/*
 * Shared CueList with no items; the private constructor allows only INSTANCE.
 */
package unnamed;

public final class EmptyList extends CueList {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
        super(new Object[0]);
    }
}

/*
 * Immutable pair of an int type and an int id.
 */
package unnamed;

public class InputTarget {
    public final int type;
    public final int id;

    public InputTarget(int type, int id, boolean flag) {
        this.type = type;
        this.id = id;
    }
}

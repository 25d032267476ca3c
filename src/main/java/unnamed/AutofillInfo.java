/*
 * Holds one TextEditState, set once by the constructor.
 */
package unnamed;

public class AutofillInfo {
    public final TextEditState editState;

    public AutofillInfo(TextEditState editState) {
        this.editState = editState;
    }
}

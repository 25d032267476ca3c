/*
 * Immutable snapshot of edited text with selection and composing ranges as int offsets. The
 * constructor does not check that the offsets fall within the text or that each start comes before
 * its end.
 */
package unnamed;

public class TextEditState {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;
    public final int composingStart;
    public final int composingEnd;

    public TextEditState(String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
    }
}

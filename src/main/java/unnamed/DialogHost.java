/*
 * Holds one mutable flag, set first by the constructor.
 */
package unnamed;

public class DialogHost {
    public boolean showsDialog;

    public DialogHost(boolean showsDialog) {
        this.showsDialog = showsDialog;
    }
}

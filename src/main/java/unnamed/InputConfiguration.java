/*
 * Holds one AutofillInfo value in a public final field.
 */
package unnamed;

public class InputConfiguration {
    public final AutofillInfo autofill;

    public InputConfiguration(AutofillInfo autofill) {
        this.autofill = autofill;
    }
}

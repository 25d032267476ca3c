/*
 * A checked exception that keeps its code, so code 3 reads "Error code 3".
 */
package unnamed;

public final class DecoderError extends Exception {
    public final int errorCode;

    public DecoderError(int errorCode) {
        super("Error code " + errorCode);
        this.errorCode = errorCode;
    }
}

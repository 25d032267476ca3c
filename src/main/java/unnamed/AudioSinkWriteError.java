/*
 * A checked exception that keeps its error code, so code 5 gives the message "Error code 5".
 */
package unnamed;

public final class AudioSinkWriteError extends Exception {
    public final int errorCode;

    public AudioSinkWriteError(int errorCode) {
        super("Error code " + errorCode);
        this.errorCode = errorCode;
    }
}

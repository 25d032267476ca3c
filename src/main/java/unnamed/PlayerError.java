/*
 * Checked exception for a playback failure that carries three ints (error code, type and renderer
 * format support) and an optional cause.
 */
package unnamed;

public class PlayerError extends Exception {
    public final int errorCode;
    public final int type;
    public final int rendererFormatSupport;

    public PlayerError(int errorCode, int type, int rendererFormatSupport, Throwable cause) {
        // The message is built from the code, so errorCode 4001 reads "Playback error 4001"; a
        // null cause is allowed.
        super("Playback error " + errorCode, cause);
        this.errorCode = errorCode;
        this.type = type;
        this.rendererFormatSupport = rendererFormatSupport;
    }
}

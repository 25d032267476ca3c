/*
 * A checked exception whose diagnostic text also serves as its message.
 */
package unnamed;

public final class DecoderInitError extends Exception {
    public final String diagnosticInfo;

    public DecoderInitError(String diagnosticInfo) {
        super(diagnosticInfo);
        this.diagnosticInfo = diagnosticInfo;
    }
}

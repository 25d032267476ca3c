/*
 * Holds the CaptionOutput varargs array; a caller-passed array is kept by reference, not copied.
 */
package unnamed;

public class SeiReaderHost {
    public final CaptionOutput[] outputs;

    public SeiReaderHost(CaptionOutput... outputs) {
        this.outputs = outputs;
    }
}

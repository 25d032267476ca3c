package unnamed;

/** Receives caption samples: the bytes first, then the time of the sample they make up. */
public interface CaptionOutput {
    void sampleData(byte[] data, int offset, int length);

    void sampleMetadata(long timeUs, int size);
}

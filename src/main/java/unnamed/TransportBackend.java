/*
 * Immutable pairing of an EncoderHolder with an int read timeout, both stored unchecked.
 */
package unnamed;

public class TransportBackend {
    public final EncoderHolder encoder;
    public final int readTimeout;

    public TransportBackend(EncoderHolder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}

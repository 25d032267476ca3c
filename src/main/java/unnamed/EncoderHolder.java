/*
 * Wraps a single EncoderConfig reference in a public final field.
 */
package unnamed;

public class EncoderHolder {
    public final EncoderConfig config;

    public EncoderHolder(EncoderConfig config) {
        this.config = config;
    }
}

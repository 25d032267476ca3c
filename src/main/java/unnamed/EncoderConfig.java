package unnamed;

import java.util.Map;

// Object encoders add the fields of a JSON object; value encoders write one JSON value.
public class EncoderConfig {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public ObjectEncoder fallbackEncoder = (value, context) -> {
        throw new EncodingFailure("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean ignoreNullValues;

    public EncoderConfig(Map objectEncoders, Map valueEncoders) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }
}

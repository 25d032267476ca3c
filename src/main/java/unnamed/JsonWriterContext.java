/*
 * Streams a value as JSON through android.util.JsonWriter and picks how to write it by its runtime
 * type. write recurses into iterables and maps. For other classes it looks up an encoder first
 * among the object encoders, then among the value encoders, and finally uses the fallback.
 * Encoders receive this context and emit their fields by calling add, which writes a name and then
 * the value.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonWriterContext {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonWriterContext(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonWriterContext add(String name, Object value) throws IOException {
        // The name is skipped along with the value, so the output stays valid JSON and a null
        // field disappears when ignoreNullValues is set.
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        return write(value);
    }

    public JsonWriterContext write(Object value) throws IOException {
        ObjectEncoder encoder;
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Iterable) {
            jsonWriter.beginArray();
            for (Object item : (Iterable) value) {
                write(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            // Keys are converted with String.valueOf, so a key of 1 becomes "1" and a null key
            // becomes "null".
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            jsonWriter.endObject();
        } else if ((encoder = (ObjectEncoder) objectEncoders.get(value.getClass())) != null) {
            // Object encoders only add fields, so the braces are written around them here; value
            // encoders must write a complete value themselves.
            jsonWriter.beginObject();
            encoder.encode(value, this);
            jsonWriter.endObject();
        } else if ((encoder = (ObjectEncoder) valueEncoders.get(value.getClass())) != null) {
            encoder.encode(value, this);
        } else {
            fallbackEncoder.encode(value, this);
        }
        return this;
    }

    /**
     * Flushing pushes buffered output to the underlying writer without closing it.
     */
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}

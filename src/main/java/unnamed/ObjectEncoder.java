/*
 * Contract for writing one value through a JsonWriterContext; it may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, JsonWriterContext context) throws IOException;
}

/*
 * Contract for serializing a ProtoMessage through a DispatchingWrapper; it may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Schema {
    void writeTo(ProtoMessage message, DispatchingWrapper writer) throws IOException;
}

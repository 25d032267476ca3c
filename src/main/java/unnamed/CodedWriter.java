/*
 * Writes protobuf-style field tags as varints to an output stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class CodedWriter {
    public final OutputStream output;
    public DispatchingWrapper wrapper;

    public CodedWriter(OutputStream output) {
        this.output = output;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // The field number is shifted three bits, leaving the wire type in the low bits.
        int value = fieldNumber << 3 | wireType;
        // Seven bits per byte, lowest first, with the high bit marking more: field 16, type 0
        // gives 128, written as 0x80 0x01, and field 1, type 2 is the single byte 0x0A.
        while ((value & ~0x7F) != 0) {
            output.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        output.write(value);
    }
}

/*
 * A reader over a whole byte array, with limit set to its length, that adds unsigned byte and
 * short reads.
 */
package unnamed;

public class ByteBufferReader extends ByteReader {
    public ByteBufferReader(byte[] data) {
        reset(data, data.length);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates the left read first, so bytes 0x12 0x34 give 0x1234.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }
}

/*
 * reset installs a buffer and limit and rewinds to zero. Reads, setPosition and skipBytes move
 * position forward, and bytesLeft counts the distance from position to limit.
 */
package unnamed;

/** Reads big-endian values from a byte array up to a limit. */
public class ByteReader {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public ByteReader() {
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        // Position may equal limit, meaning nothing is left, but may not pass it or go negative;
        // otherwise IllegalArgumentException is thrown, including through skipBytes.
        Checks.checkArgument(position >= 0 && position <= limit);
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // Big-endian: bytes 01 02 03 04 give 0x01020304, and position advances by four.
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }
}

package unnamed;

public final class CaptionUtil {
    /**
     * Reads the SEI messages of one sample (an unescaped SEI RBSP) and writes the ATSC A/53 caption
     * bytes it carries to every output.
     */
    public static void consume(long timeUs, ByteBufferReader sei, CaptionOutput[] outputs) {
        while (sei.bytesLeft() > 1) {
            int type = readValue(sei);
            int size = readValue(sei);
            if (size < 0 || size > sei.bytesLeft()) {
                return;
            }
            int next = sei.position + size;
            // user_data_registered_itu_t_t35: country, provider, user identifier "GA94", user data type 3.
            if (type == 4 && size >= 10 && sei.readUnsignedByte() == 0xB5 && sei.readUnsignedShort() == 0x31
                    && sei.readInt() == 0x47413934 && sei.readUnsignedByte() == 3) {
                int flags = sei.readUnsignedByte();
                sei.skipBytes(1);
                int length = (flags & 0x1F) * 3;
                if ((flags & 0x40) != 0 && length <= size - 10) {
                    for (CaptionOutput output : outputs) {
                        output.sampleData(sei.data, sei.position, length);
                        output.sampleMetadata(timeUs, length);
                    }
                }
            }
            sei.setPosition(next);
        }
    }

    /** A payload type or size: 0xFF bytes add 255 each until the last byte; -1 if the data ends first. */
    static int readValue(ByteBufferReader sei) {
        int value = 0;
        int b;
        do {
            if (sei.bytesLeft() == 0) {
                return -1;
            }
            b = sei.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }
}

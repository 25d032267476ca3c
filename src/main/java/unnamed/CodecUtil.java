package unnamed;

public final class CodecUtil {
    /** The mime type of a decoder that can also play the format, or null. */
    public static String getAlternativeMimeType(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if ("audio/eac3-joc".equals(mimeType)) {
            return "audio/eac3";
        }
        if (!"video/dolby-vision".equals(mimeType) || format.codecs == null) {
            return null;
        }
        // Dolby Vision codecs strings are "<entry>.<profile>.<level>"; profiles 4 and 8 carry an HEVC
        // base layer, profile 9 an AVC one, profile 10 an AV1 one.
        String[] parts = format.codecs.split("\\.");
        try {
            switch (parts.length > 1 ? Integer.parseInt(parts[1]) : -1) {
                case 4:
                case 8:
                    return "video/hevc";
                case 9:
                    return "video/avc";
                case 10:
                    return "video/av01";
                default:
                    return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

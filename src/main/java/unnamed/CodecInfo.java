package unnamed;

import android.content.Context;

/** A decoder and its limits; a limit left at its default does not restrict. */
public class CodecInfo {
    public final String mimeType;
    public int maxWidth = Integer.MAX_VALUE;
    public int maxHeight = Integer.MAX_VALUE;
    public float maxFrameRate = Float.MAX_VALUE;
    public int maxChannelCount = Integer.MAX_VALUE;
    public int maxSampleRate = Integer.MAX_VALUE;
    public boolean secure;
    /** Prefixes of the codecs strings it decodes; null for any. */
    public String[] codecs;

    public CodecInfo(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isFormatSupported(Context context, TrackFormat format, boolean requireSecure) {
        // Unset format values are -1, so they pass every limit.
        return (secure || !requireSecure) && format.width <= maxWidth && format.height <= maxHeight
                && format.frameRate <= maxFrameRate && format.channelCount <= maxChannelCount
                && format.sampleRate <= maxSampleRate;
    }

    public boolean isFormatCompatible(TrackFormat format) {
        if (codecs == null || format.codecs == null) {
            return true;
        }
        for (String prefix : codecs) {
            if (format.codecs.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Mutable format description whose numeric fields start at -1, while the strings and drmInitData
 * start null until set.
 */
package unnamed;

public class TrackFormat {
    public String sampleMimeType;
    public String codecs;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public DrmInitData drmInitData;
}

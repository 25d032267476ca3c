/*
 * Immutable pair of a frame rate and a frame count, both ints.
 */
package unnamed;

public class FrameTimeline {
    public final int frameRate;
    public final int frameCount;

    public FrameTimeline(int frameRate, int frameCount) {
        this.frameRate = frameRate;
        this.frameCount = frameCount;
    }
}

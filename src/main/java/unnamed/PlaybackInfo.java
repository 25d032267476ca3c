/*
 * Mutable playback fields read by PlayerImpl's getters; state starts at 1 and error starts null.
 */
package unnamed;

public final class PlaybackInfo {
    public PlayerError error;
    public int suppressionReason;
    public int state = 1;
    public boolean playWhenReady;
}

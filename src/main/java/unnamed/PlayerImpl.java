/*
 * Player state holder bound to the thread that created it. Each getter first calls
 * verifyApplicationThread and only then reads playbackInfo or currentTracks.
 */
package unnamed;

public final class PlayerImpl implements PlayerApi {
    /**
     * Captured once during construction, so whichever thread builds the player is the only one the
     * getters accept.
     */
    public final Thread applicationThread = Thread.currentThread();
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    public TrackSet currentTracks = new TrackSet();
    public MediaInfo mediaInfo;

    public void verifyApplicationThread() {
        // Compares Thread objects by identity; a call from any other thread throws
        // IllegalStateException before any state is read.
        if (Thread.currentThread() != applicationThread) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public TrackSet getCurrentTracks() {
        verifyApplicationThread();
        return currentTracks;
    }

    public int getPlaybackState() {
        verifyApplicationThread();
        return playbackInfo.state;
    }

    public boolean getPlayWhenReady() {
        verifyApplicationThread();
        return playbackInfo.playWhenReady;
    }
}

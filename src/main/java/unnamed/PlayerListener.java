/*
 * Callbacks a player uses to report changed values, one method per kind of change, each receiving
 * the new value.
 */
package unnamed;

import java.util.List;

public interface PlayerListener {
    void onCuesChanged(List cues);

    void onMediaInfoChanged(MediaInfo mediaInfo);

    void onAudioSettingsChanged(AudioSettings settings);

    void onDeviceDetailsChanged(DeviceDetails details);

    void onPlaybackSettingsChanged(PlaybackSettings settings);
}

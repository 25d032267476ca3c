/*
 * Immutable pair of flags for whether GPS and network are usable, set once in the constructor.
 */
package unnamed;

public final class SettingsStates {
    public final boolean gpsUsable;
    public final boolean networkUsable;

    public SettingsStates(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }
}

/*
 * Immutable wrapper holding one SettingsStates value.
 */
package unnamed;

public final class SettingsResult {
    public final SettingsStates states;

    public SettingsResult(SettingsStates states) {
        this.states = states;
    }
}

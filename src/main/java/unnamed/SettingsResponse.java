/*
 * Immutable wrapper holding one SettingsResult.
 */
package unnamed;

public final class SettingsResponse {
    public final SettingsResult response;

    public SettingsResponse(SettingsResult response) {
        this.response = response;
    }
}

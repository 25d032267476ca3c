/*
 * Builds a token request Bundle from the installation id, the sender id and a wildcard scope, and
 * returns it as an already completed PendingTask. Nothing is sent over the network by this code.
 */
package unnamed;

import android.os.Bundle;

public class TokenFetcher {
    public final InstallationsProvider installations;
    public final String senderId;

    public TokenFetcher(InstallationsProvider installations, String senderId) {
        this.installations = installations;
        this.senderId = senderId;
    }

    /** A token request for this installation: its parameters, ready to be sent. */
    public PendingTask requestToken() {
        Bundle request = new Bundle();
        // getId is called on every request, so the current installation id is read each time.
        request.putString("appid", installations.getId());
        request.putString("sender", senderId);
        request.putString("scope", "*");
        // Marked successful with a null exception, so callers get the Bundle back from
        // getResult().
        return new PendingTask(true, request, null);
    }
}

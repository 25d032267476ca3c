/*
 * A builder interface that can enable ephemeral browsing, expose its Intent, or produce an
 * AuthLauncher.
 */
package unnamed;

import android.content.Intent;

public interface AuthIntentBuilder {
    AuthIntentBuilder enableEphemeralBrowsing();

    Intent getIntent();

    AuthLauncher build();
}

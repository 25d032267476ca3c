/*
 * Callback that receives either a Location fix or an int error code.
 */
package unnamed;

import android.location.Location;

public interface LocationReceiver {
    void onLocation(Location location);

    void onError(int code);
}

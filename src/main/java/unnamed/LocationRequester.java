/*
 * Registers itself as a LocationListener for one provider and forwards each fix to a
 * LocationReceiver. start stores the request and asks LocationManager for updates on the context's
 * main executor, so the receiver runs on the main thread.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;

public final class LocationRequester implements LocationListener {
    public final Context context;
    public final String provider;
    public final LocationReceiver receiver;
    public LocationRequest pendingRequest;

    public LocationRequester(Context context, String provider, LocationReceiver receiver) {
        this.context = context;
        this.provider = provider;
        this.receiver = receiver;
    }

    public void start(LocationRequest request) {
        pendingRequest = request;
        LocationManager manager = context.getSystemService(LocationManager.class);
        // This overload takes a LocationRequest and needs API level 31, and it throws
        // SecurityException when location permission is missing.
        manager.requestLocationUpdates(provider, request, context.getMainExecutor(), this);
    }

    @Override
    public void onLocationChanged(Location location) {
        receiver.onLocation(location);
    }
}

// Stand-in for the geolocator plugin's FusedLocationClient: hands each fix of the fused client on to its consumer.
package app.tracking;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

public final class LocationUpdater {
    public final LocationRequest locationRequest;
    private final zzbi client;
    private final LocationCallback callback;

    public LocationUpdater(Context context, LocationRequest locationRequest, LocationConsumer consumer) {
        this.locationRequest = locationRequest;
        this.client = new zzbi(context);
        this.callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                consumer.accept(result.getLastLocation());
            }
        };
    }

    public void startUpdates(LocationRequest request) {
        client.requestLocationUpdates(request, callback, Looper.getMainLooper());
    }
}

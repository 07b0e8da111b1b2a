// Stand-in for the geolocator plugin's PositionChangedCallback.
package app.tracking;

import android.location.Location;

public interface LocationConsumer {
    void accept(Location location);
}

// Stand-in for android-maps-utils' MarkerManager: hands a marker's clicks to the collection that holds it.
package cache;

import java.util.HashMap;
import java.util.Map;

import app.parcel.MapKey;

public class ImageReader2 {
    final Map<MapKey, ImageCache> collections = new HashMap<>();

    /** onMarkerClick: whether the marker's collection consumed the click. */
    public boolean handleKey(MapKey marker) {
        ImageCache collection = collections.get(marker);
        return collection != null && collection.markerClickListener != null
                && collection.markerClickListener.handleKey(marker);
    }

    /** onInfoWindowClick. */
    public void notifyKey(MapKey marker) {
        ImageCache collection = collections.get(marker);
        if (collection != null && collection.infoWindowClickListener != null) {
            collection.infoWindowClickListener.notifyKey(marker);
        }
    }
}

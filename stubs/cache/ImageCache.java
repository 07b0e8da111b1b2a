// Stand-in for android-maps-utils' MarkerManager.Collection: markers with their click listeners.
package cache;

import app.parcel.MapKey;
import maps.CameraListener;
import maps.MarkerListener;

public final class ImageCache {
    private final ImageReader2 manager;
    public CameraListener markerClickListener;
    public MarkerListener infoWindowClickListener;

    public ImageCache(ImageReader2 manager) {
        this.manager = manager;
    }

    public void add(MapKey marker) {
        manager.collections.put(marker, this);
    }
}

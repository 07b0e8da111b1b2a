// Stand-in for the maps GoogleMap.OnMarkerClickListener.
package maps;

import app.parcel.MapKey;

public interface CameraListener {
    boolean handleKey(MapKey marker);
}

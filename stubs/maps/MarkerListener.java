// Stand-in for the maps GoogleMap.OnInfoWindowClickListener.
package maps;

import app.parcel.MapKey;

public interface MarkerListener {
    void notifyKey(MapKey marker);
}

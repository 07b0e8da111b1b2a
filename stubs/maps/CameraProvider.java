// Stand-in for the maps GoogleMap as a cluster manager reads it and a heatmap adds itself to it: its camera and
// its tile overlays.
package maps;

import app.parcel.ModelHandle;
import app.parcel.OverlayOptions;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraProvider {
    CameraPosition getCameraPosition();

    /** Adds a tile overlay to the map and returns it. */
    default ModelHandle addOverlay(OverlayOptions options) {
        // Only wraps the options here; GoogleMap.addTileOverlay also draws the overlay.
        return new ModelHandle(options);
    }
}

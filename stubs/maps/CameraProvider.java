// Stand-in for the maps GoogleMap as a cluster manager reads it: its camera.
package maps;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraProvider {
    CameraPosition getCameraPosition();
}

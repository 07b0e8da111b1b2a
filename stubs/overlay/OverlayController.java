// Stand-in for android-maps-utils' DefaultClusterRenderer: takes each new cluster set on the main thread.
package overlay;

import android.content.Context;

import java.util.Set;

import mapcamera.CameraSyncController;
import maps.CameraProvider;

public final class OverlayController implements OverlayRenderer {
    public OverlayHandler handler;
    /** The clusters last rendered. */
    public Set<?> clusters;

    /**
     * Ignores all three arguments; DefaultClusterRenderer keeps them to draw markers.
     */
    public OverlayController(Context context, CameraProvider map, CameraSyncController clusterManager) {
    }

    public void initialize() {
        handler = new OverlayHandler(this);
    }
}

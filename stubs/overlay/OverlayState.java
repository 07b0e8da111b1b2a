// Stand-in for android-maps-utils' RenderTask: renders one cluster set.
package overlay;

import java.util.Set;

public final class OverlayState implements Runnable {
    public final OverlayController controller;
    public final Set<?> clusters;

    public OverlayState(OverlayController controller, Set<?> clusters) {
        this.controller = controller;
        this.clusters = clusters;
    }

    @Override
    public void run() {
        // Only records the clusters; RenderTask also redraws the markers.
        controller.clusters = clusters;
    }
}

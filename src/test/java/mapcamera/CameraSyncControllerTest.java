/*
 * Drives CameraSyncController with two nearby points and a camera position that the test swaps
 * between calls. It checks that onCameraMove queues a new clustering task only when the zoom
 * changes. It also checks that marker clicks go to the listeners of the controller's marker cache.
 */
package mapcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.parcel.MapKey;
import cache.ImageReader2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import overlay.OverlayController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraSyncControllerTest {
    /**
     * Read through the supplier each time onCameraMove runs, so reassigning it moves the camera.
     */
    private CameraPosition camera = new CameraPosition(new LatLng(48.85, 2.35), 4f, 0f, 0f);

    /**
     * Waits for the task, then idles the main looper so anything posted there runs before the
     * overlay's clusters are read.
     */
    private Set<?> renderedAfter(CameraUpdateTask task) throws Exception {
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((OverlayController) task.owner.overlay).clusters;
    }

    @Test
    public void reclustersOnZoomChangeOnlyAndHandsClicksToTheMarkerManager() throws Exception {
        ImageReader2 markers = new ImageReader2();
        CameraSyncController controller = new CameraSyncController(RuntimeEnvironment.getApplication(), () -> camera, markers);
        controller.processor.algorithm.algorithm.items.add(new LatLng(48.85, 2.35));
        controller.processor.algorithm.algorithm.items.add(new LatLng(48.86, 2.36));

        controller.onCameraMove();
        // At zoom 4 the two points, about 0.01 degrees apart, form one cluster.
        assertEquals(1, renderedAfter(controller.pendingTask).size());

        CameraUpdateTask before = controller.pendingTask;
        camera = new CameraPosition(new LatLng(40.0, 3.0), 4f, 0f, 0f);
        controller.onCameraMove();
        // A pan at the same zoom leaves the pending task as it was.
        assertSame(before, controller.pendingTask);

        camera = new CameraPosition(new LatLng(40.0, 3.0), 18f, 0f, 0f);
        controller.onCameraMove();
        assertNotSame(before, controller.pendingTask);
        // At zoom 18 a new task splits them into two clusters.
        assertEquals(2, renderedAfter(controller.pendingTask).size());

        MapKey marker = new MapKey();
        List<MapKey> infoWindows = new ArrayList<>();
        // A marker not in primaryCache is not handled.
        assertFalse(controller.handleKey(marker));
        controller.primaryCache.add(marker);
        controller.primaryCache.markerClickListener = clicked -> clicked == marker;
        controller.primaryCache.infoWindowClickListener = infoWindows::add;
        // Once the marker is added, handleKey returns what the cache's click listener returns,
        // here true, and notifyKey reaches the info window listener.
        assertTrue(controller.handleKey(marker));
        controller.notifyKey(marker);
        assertEquals(List.of(marker), infoWindows);
    }
}

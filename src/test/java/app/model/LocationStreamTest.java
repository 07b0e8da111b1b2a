/*
 * Runs the location plugin's event stream inside the main activity's engine. Listen subscribes to
 * location updates, each simulated fix is sent to Dart on the stream channel as a map, and cancel
 * stops further events. Listening without fine location permission makes the activity request it
 * with the plugin's request code. On an engine with no activity, listen answers with a NO_ACTIVITY
 * error envelope.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.IxleVio.Attendance.MainActivity;
import com.lyokone.location.FlutterLocation;

import engine.DartMessenger;
import engine.EngineHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location plugin's stream: its handler is ChannelHelper, its fixes come through LocationUpdateHandler mode 1. */
@RunWith(RobolectricTestRunner.class)
public class LocationStreamTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Accuracy is set as float 5 and comes out as the double 5.0 in the event map.
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        // The shadow manager hands the fix to registered listeners, and idling the main looper
        // runs the callbacks that forward it over the messenger.
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachFixArrivesAsTheLocationMapUntilCancelled() {
        // Permission and an enabled GPS provider are set before listen, since without permission
        // listen asks for it instead, as the second test shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartMessenger dart = activity.delegate.flutterEngine.dartExecutor.binaryMessenger;
        // A null reply means listen was accepted; the fixes then arrive separately as envelopes on
        // the same channel.
        assertNull(dart.invokeMethod(FlutterLocation.STREAM, "listen", null));
        fix(12.9716, 77.5946);
        // received gives the envelopes sent to Dart on that channel, and decodeEnvelope turns the
        // first into its map.
        Map<?, ?> event = (Map<?, ?>) DartMessenger.decodeEnvelope(dart.received(FlutterLocation.STREAM).get(0));
        assertEquals(12.9716, event.get("latitude"));
        assertEquals(77.5946, event.get("longitude"));
        assertEquals(5.0, event.get("accuracy"));
        assertEquals("gps", event.get("provider"));

        assertNull(dart.invokeMethod(FlutterLocation.STREAM, "cancel", null));
        fix(13.0, 77.6);
        // After cancel the second fix adds nothing, so only the first event is on the channel.
        assertEquals(1, dart.received(FlutterLocation.STREAM).size());
    }

    @Test
    public void listeningWithoutPermissionAsksForItAndWithoutActivityFails() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartMessenger dart = activity.delegate.flutterEngine.dartExecutor.binaryMessenger;
        dart.invokeMethod(FlutterLocation.STREAM, "listen", null);
        // The request carries the plugin's own code, and no event is sent until permission is
        // granted.
        assertEquals(FlutterLocation.PERMISSION_REQUEST, shadowOf(activity).getLastRequestedPermission().requestCode);

        // This bare engine host has no activity attached.
        DartMessenger noActivity = new EngineHost(app).dartExecutor.binaryMessenger;
        noActivity.invokeMethod(FlutterLocation.STREAM, "listen", null);
        try {
            // decodeEnvelope throws PlatformException for an error envelope, and fail is reached
            // only if a success reply came back instead.
            DartMessenger.decodeEnvelope(noActivity.received(FlutterLocation.STREAM).get(0));
            fail();
        } catch (DartMessenger.PlatformException e) {
            assertEquals("NO_ACTIVITY", e.code);
        }
    }
}

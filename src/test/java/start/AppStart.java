package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.IxleVio.Attendance.LocationService;
import com.IxleVio.Attendance.MainActivity;

import engine.DartMessenger;

import flutter.prefs.ProtocolCodec;

import g8.d_2;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import server.AttendanceServer;

/**
 * The app's start (not a test): launches MainActivity under Robolectric, plays the Dart side on
 * the shared_preferences channels, the location_service channel and the location stream, feeds
 * GPS fixes and prints what each step returns. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String CHANNEL = "com.RealtimeBiometrics.realtime/location_service";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (AttendanceServer server = new AttendanceServer()) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.FOREGROUND_SERVICE_LOCATION);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            DartMessenger dart = activity.delegate.host.engine.apiClient;
            System.out.println("launched " + activity.getClass().getName() + ", plugins registered: " + activity.delegate.host.plugins.size());

            long now = System.currentTimeMillis();
            System.out.println("settings through shared_preferences (working hours = the hour around now):");
            setting(dart, "setString", "flutter.url", server.url());
            setting(dart, "setString", "flutter.loginName", "demo");
            setting(dart, "setString", "flutter.userName", "asha");
            setting(dart, "setString", "flutter.password", "secret");
            setting(dart, "setInt", "flutter.startTimeMillis", now - 3600000L);
            setting(dart, "setInt", "flutter.endTimeMillis", now + 3600000L);

            System.out.println("startService {interval: 1} -> " + dart.invokeMethod(CHANNEL, "startService", Collections.singletonMap("interval", 1)));
            Intent started = shadowOf(app).getNextStartedService();
            System.out.println("  started " + started.getComponent().getShortClassName() + " with interval " + started.getLongExtra("interval", 0) + " ms");
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

            fix(locationManager, 12.9716, 77.5946);
            for (int i = 0; i < 250 && server.received.isEmpty(); i++) {
                Thread.sleep(20);
            }
            System.out.println("  SOAP server received: " + server.received);

            System.out.println("listen on " + d_2.STREAM + " -> " + dart.invokeMethod(d_2.STREAM, "listen", null));
            fix(locationManager, 12.9721, 77.5950);
            System.out.println("  event: " + DartMessenger.decodeEnvelope(dart.received(d_2.STREAM).get(0)));
            System.out.println("cancel on " + d_2.STREAM + " -> " + dart.invokeMethod(d_2.STREAM, "cancel", null));

            System.out.println("isServiceRunning -> " + dart.invokeMethod(CHANNEL, "isServiceRunning", null));
            System.out.println("stopService -> " + dart.invokeMethod(CHANNEL, "stopService", null));
            // The system's part: the service is destroyed once the app has asked for the stop.
            Intent stopped = shadowOf(app).getNextStoppedService();
            System.out.println("  the app asked to stop " + stopped.getComponent().getShortClassName());
            service.destroy();
            System.out.println("isServiceRunning -> " + dart.invokeMethod(CHANNEL, "isServiceRunning", null));
        }
    }

    /** Writes one setting as Dart's shared_preferences does, on the plugin's channel for the operation. */
    private static void setting(DartMessenger dart, String operation, String key, Object value) {
        ProtocolCodec codec = ProtocolCodec.INSTANCE;
        Object reply = codec.decode(dart.sendToPlatform("shared_preferences/" + operation, codec.encode(Arrays.asList(key, value))));
        System.out.println("  " + operation + " " + key + " -> " + reply);
    }

    private static void fix(LocationManager locationManager, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(8f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("GPS fix " + latitude + ", " + longitude + " (8 m)");
    }
}

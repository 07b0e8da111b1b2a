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
 * the location_service channel, feeds one GPS fix and prints what each step returns. Run it with
 * the command in README.md.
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
            long now = System.currentTimeMillis();
            app.getSharedPreferences("FlutterSharedPreferences", 0).edit()
                    .putString("flutter.url", server.url())
                    .putString("flutter.loginName", "demo")
                    .putString("flutter.userName", "asha")
                    .putString("flutter.password", "secret")
                    .putLong("flutter.startTimeMillis", now - 3600000L)
                    .putLong("flutter.endTimeMillis", now + 3600000L)
                    .commit();
            System.out.println("settings: flutter.url=" + server.url() + ", working hours = the hour around now");

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            DartMessenger dart = (DartMessenger) activity.delegate.host.engine.apiClient;
            System.out.println("launched " + activity.getClass().getName());

            System.out.println("startService {interval: 1} -> " + dart.invokeMethod(CHANNEL, "startService", Collections.singletonMap("interval", 1)));
            Intent started = shadowOf(app).getNextStartedService();
            System.out.println("  started " + started.getComponent().getShortClassName() + " with interval " + started.getLongExtra("interval", 0) + " ms");
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(12.9716);
            location.setLongitude(77.5946);
            location.setAccuracy(8f);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(location);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("GPS fix 12.9716, 77.5946 (8 m)");
            for (int i = 0; i < 250 && server.received.isEmpty(); i++) {
                Thread.sleep(20);
            }
            System.out.println("  SOAP server received: " + server.received);

            System.out.println("isServiceRunning -> " + dart.invokeMethod(CHANNEL, "isServiceRunning", null));
            System.out.println("stopService -> " + dart.invokeMethod(CHANNEL, "stopService", null));
            // The system's part: the service is destroyed once the app has asked for the stop.
            Intent stopped = shadowOf(app).getNextStoppedService();
            System.out.println("  the app asked to stop " + stopped.getComponent().getShortClassName());
            service.destroy();
            System.out.println("isServiceRunning -> " + dart.invokeMethod(CHANNEL, "isServiceRunning", null));
        }
    }
}

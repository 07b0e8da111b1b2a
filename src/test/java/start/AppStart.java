/*
 * Runs the app's flow end to end with local servers. Settings and a service start arrive as Dart
 * messages, and Robolectric plays the system's part by starting the requested service and
 * simulating GPS fixes. Each reply, event and server-received message is printed. The face plugin
 * is then driven through its channel against a FaceServer, and its two capture screens are run
 * with the camera rig.
 */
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
import com.lyokone.location.FlutterLocation;
import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.LivenessCaptureActivityTest;

import app.camera.CameraRig;
import app.camera.ShadowCameraImage;
import app.liveness2.ProcessingStage;

import camera.FrameSource;

import engine.DartMessenger;

import flutter.prefs.ProtocolCodec;

import java.awt.Color;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;

import lantato.ResultListener;
import lantato.ResultListenerTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import server.AttendanceServer;
import server.FaceServer;

/**
 * The app's start (not a test): launches MainActivity under Robolectric, plays the Dart side on
 * the shared_preferences channels, the location_service channel and the location stream, feeds
 * GPS fixes, then calls the face plugin against the local face service, and prints what each step
 * returns. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraImage.class)
public class AppStart {
    /**
     * The method channel for startService, isServiceRunning and stopService.
     */
    private static final String CHANNEL = "com.RealtimeBiometrics.realtime/location_service";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The attendance server lives for the whole run and is closed when it ends, even on
        // failure.
        try (AttendanceServer server = new AttendanceServer()) {
            // Permissions are granted before the activity is built, so they hold from launch
            // onward.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.FOREGROUND_SERVICE_LOCATION);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            DartMessenger dart = activity.delegate.flutterEngine.dartExecutor.binaryMessenger;
            System.out.println("launched " + activity.getClass().getName() + ", plugins registered: " + activity.delegate.flutterEngine.plugins.size());

            // Start and end lie an hour either side of now (now 10:00 gives 09:00 to 11:00), so
            // the fixes below fall within working hours.
            long now = System.currentTimeMillis();
            System.out.println("settings through shared_preferences (working hours = the hour around now):");
            // The service URL points at the local attendance server, so what it receives can be
            // printed.
            setting(dart, "setString", "flutter.url", server.url());
            setting(dart, "setString", "flutter.loginName", "demo");
            setting(dart, "setString", "flutter.userName", "asha");
            setting(dart, "setString", "flutter.password", "secret");
            setting(dart, "setInt", "flutter.startTimeMillis", now - 3600000L);
            setting(dart, "setInt", "flutter.endTimeMillis", now + 3600000L);

            // startService only asks for the service; Robolectric records the intent, which is
            // taken below and used to build and start the service by hand.
            System.out.println("startService {interval: 1} -> " + dart.invokeMethod(CHANNEL, "startService", Collections.singletonMap("interval", 1)));
            Intent started = shadowOf(app).getNextStartedService();
            System.out.println("  started " + started.getComponent().getShortClassName() + " with interval " + started.getLongExtra("interval", 0) + " ms");
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            // The GPS provider is switched on before the service starts asking it for updates.
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // create, then startCommand with flags 0 and start id 1, runs the service as the
            // system would after startService.
            ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

            fix(locationManager, 12.9716, 77.5946);
            // Polls up to 250 rounds of 20 ms, about five seconds, until the attendance server has
            // received something.
            for (int i = 0; i < 250 && server.received.isEmpty(); i++) {
                Thread.sleep(20);
            }
            System.out.println("  SOAP server received: " + server.received);

            // Listening on the event stream makes later fixes arrive as events, which the
            // messenger keeps per channel.
            System.out.println("listen on " + FlutterLocation.STREAM + " -> " + dart.invokeMethod(FlutterLocation.STREAM, "listen", null));
            fix(locationManager, 12.9721, 77.5950);
            // Decodes the first envelope the stream delivered.
            System.out.println("  event: " + DartMessenger.decodeEnvelope(dart.received(FlutterLocation.STREAM).get(0)));
            System.out.println("cancel on " + FlutterLocation.STREAM + " -> " + dart.invokeMethod(FlutterLocation.STREAM, "cancel", null));

            System.out.println("isServiceRunning -> " + dart.invokeMethod(CHANNEL, "isServiceRunning", null));
            // After the destroy below, isServiceRunning is asked again.
            System.out.println("stopService -> " + dart.invokeMethod(CHANNEL, "stopService", null));
            // The system's part: the service is destroyed once the app has asked for the stop.
            Intent stopped = shadowOf(app).getNextStoppedService();
            System.out.println("  the app asked to stop " + stopped.getComponent().getShortClassName());
            service.destroy();
            System.out.println("isServiceRunning -> " + dart.invokeMethod(CHANNEL, "isServiceRunning", null));
            // The face part runs while the attendance server is still open and uses its own
            // FaceServer.
            faceService(dart);
        }
    }

    /** The face plugin, as the Dart side calls it, against the local face service. */
    private static void faceService(DartMessenger dart) throws Exception {
        // The FaceServer stays open until the capture screens have finished.
        try (FaceServer faces = new FaceServer()) {
            System.out.println("face service at " + faces.url() + ", plugin channel " + ResultListener.CHANNEL + ":");
            // Every later face call goes to this URL; without it they fail with a
            // MalformedURLException.
            face(dart, "setServiceUrl", new JSONObject().put("url", faces.url()));
            // Group and person ids are taken from the JSON-text replies for the calls that follow.
            String group = new JSONObject((String) face(dart, "createGroup", new JSONObject().put("name", "staff"))).getString("id");
            String red = ResultListenerTest.face(Color.RED, 30);
            String asha = new JSONObject((String) face(dart, "createPerson", new JSONObject().put("name", "Asha")
                    .put("groups", new JSONArray().put(group)))).getString("id");
            face(dart, "createPerson", new JSONObject().put("name", "Ravi").put("groups", new JSONArray().put(group)));
            face(dart, "updatePerson", new JSONObject().put("personId", asha).put("name", "Asha K").put("metadata", new JSONObject().put("team", "a")));
            face(dart, "addPersonImage", new JSONObject().put("personId", asha).put("image", new JSONObject().put("contentType", "image/png").put("content", red)));
            face(dart, "getPersonsInGroup", new JSONObject().put("groupId", group).put("page", 1).put("size", 20));
            // The search probe is a red face of radius 32, against Asha's enrolled red face of
            // radius 30.
            face(dart, "searchPerson", new JSONObject().put("image", new JSONObject().put("content", ResultListenerTest.face(Color.RED, 32))));
            face(dart, "detectFaces", new JSONObject().put("image", red));
            face(dart, "matchFaces", new JSONObject().put("images", new JSONArray().put(red).put(ResultListenerTest.face(Color.BLUE, 28))));
            faceScreens(dart);
        }
    }

    /**
     * A face capture and a liveness check, started as the Dart side starts them, with the camera and
     * core stand-ins: a face is held still, then (liveness) brought nearer.
     */
    private static void faceScreens(DartMessenger dart) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The camera rig is installed before either capture activity is built.
        CameraRig.install();
        // Listening first lets the notification events sent during both captures be collected and
        // printed at the end.
        System.out.println("listen on " + ResultListener.NOTIFICATION_STREAM + " -> " + dart.invokeMethod(ResultListener.NOTIFICATION_STREAM, "listen", null));
        ByteBuffer[] reply = new ByteBuffer[1];
        // The reply arrives only when the capture finishes, so it is caught by a callback rather
        // than returned.
        dart.invokeMethod(ResultListener.CHANNEL, "startFaceCapture", "{}", envelope -> reply[0] = envelope);
        // The plugin starts the capture activity by an intent; Robolectric records it, and the
        // activity is built from it.
        FaceCaptureActivity capture = Robolectric.buildActivity(FaceCaptureActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        CameraRig.open(capture.cameraFragment);
        FrameSource.showFace(0.5f, 0.5f, 0.25f);
        CameraRig.feedUntil(capture.cameraFragment, () -> reply[0] != null);
        System.out.println("  startFaceCapture {} (a face held still) -> " + shorten(DartMessenger.decodeEnvelope(reply[0])));

        // Cleared so the wait below ends on the liveness reply, not the capture one.
        reply[0] = null;
        dart.invokeMethod(ResultListener.CHANNEL, "startLiveness", "{}", envelope -> reply[0] = envelope);
        LivenessCaptureActivity liveness = Robolectric.buildActivity(LivenessCaptureActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        System.out.println("  onboarding shown, its start button pressed");
        // The onboarding screen's start button is pressed first, as a user would.
        liveness.viewBinding.startLayout.startButton.performClick();
        LivenessCaptureActivityTest.open(liveness);
        // The face is held at 0.2 until the overlay reaches the near stage, then at 0.3 until a
        // result is pending, with a second passing after each.
        LivenessCaptureActivityTest.hold(liveness, 0.2f, () -> liveness.viewBinding.faceOverlayLayout.stage == ProcessingStage.eFL_ProcessingStage_Near);
        LivenessCaptureActivityTest.pass(1000);
        LivenessCaptureActivityTest.hold(liveness, 0.3f, () -> liveness.pendingResult != null);
        LivenessCaptureActivityTest.pass(1000);
        CameraRig.await(() -> reply[0] != null);
        System.out.println("  startLiveness {} (a face held still, then nearer) -> " + DartMessenger.decodeEnvelope(reply[0]));
        // Every event the notification stream delivered during both captures, in order.
        for (ByteBuffer event : dart.received(ResultListener.NOTIFICATION_STREAM)) {
            System.out.println("  event: " + DartMessenger.decodeEnvelope(event));
        }
    }

    /** The reply with its long image texts shortened. */
    private static String shorten(Object reply) {
        // A quoted run of base64 characters and backslashes longer than 40 keeps its first 40 and
        // ends in ...; a 10000-character image becomes 40 characters and .... Runs of 40 or fewer
        // are left alone, because the second class needs at least one more character.
        return String.valueOf(reply).replaceAll("\"([A-Za-z0-9+/=\\\\]{40})[A-Za-z0-9+/=\\\\]+\"", "\"$1...\"");
    }

    /** One call on the face plugin's channel and its reply (long image texts shortened). */
    private static Object face(DartMessenger dart, String method, JSONObject arguments) throws Exception {
        Object reply = ResultListenerTest.call(dart, method, arguments);
        System.out.println("  " + method + " -> " + shorten(reply));
        return reply;
    }

    /** Writes one setting as Dart's shared_preferences does, on the plugin's channel for the operation. */
    private static void setting(DartMessenger dart, String operation, String key, Object value) {
        // Encodes [key, value] and sends it on the channel named for the operation, as
        // SharedPrefsHandlerTest's send does; the decoded reply, [true] on success, is printed.
        ProtocolCodec codec = ProtocolCodec.INSTANCE;
        Object reply = codec.decode(dart.sendToPlatform("shared_preferences/" + operation, codec.encode(Arrays.asList(key, value))));
        System.out.println("  " + operation + " " + key + " -> " + reply);
    }

    private static void fix(LocationManager locationManager, double latitude, double longitude) {
        // Each fix carries 8 m accuracy, with wall-clock time and elapsed realtime both set to
        // now.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(8f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        // Idling the main looper lets callbacks the fix queued there run before the method
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("GPS fix " + latitude + ", " + longitude + " (8 m)");
    }
}

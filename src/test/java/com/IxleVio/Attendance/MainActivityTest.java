/*
 * Launches MainActivity under Robolectric and talks to it through the engine's DartMessenger as
 * the Dart side would, mostly on the location_service channel. Launching requests any missing
 * location permissions and registers the plugins. startService checks the permissions, converts
 * the interval from minutes and starts LocationService; stopService and isServiceRunning act on
 * the service, and any other method has no implementation.
 */
package com.IxleVio.Attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.lyokone.location.FlutterLocation;

import engine.DartMessenger;

import java.util.Arrays;
import java.util.Collections;

import messaging.BaseMessageCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The launcher activity and the location_service channel, driven from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String CHANNEL = "com.RealtimeBiometrics.realtime/location_service";
    /**
     * Launch requests these three permissions together when they are not granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.FOREGROUND_SERVICE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // isRunning is static, so a true value left by one test would change what isServiceRunning
        // answers in the next.
        LocationService.isRunning = false;
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Object call(MainActivity activity, String method, Object arguments) {
        // Sends the call as the Dart side would and returns the handler's result; error replies
        // surface as DartMessenger exceptions.
        return activity.delegate.flutterEngine.dartExecutor.binaryMessenger.invokeMethod(CHANNEL, method, arguments);
    }

    @Test
    public void launchAsksForLocationPermissionsAndRegistersChannel() {
        MainActivity activity = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 100 covers all three permissions in a single request.
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // isServiceRunning answers false because nothing has started the service.
        assertEquals(false, call(activity, "isServiceRunning", null));
    }

    @Test
    public void launchRegistersEveryPlugin() {
        DartMessenger dart = launch().delegate.flutterEngine.dartExecutor.binaryMessenger;
        BaseMessageCodec codec = BaseMessageCodec.INSTANCE;
        // setBool on shared_preferences replies with a one-element list holding true, and listen
        // on the location stream returns null, so both plugins are registered.
        assertEquals(Collections.singletonList(true), codec.decode(dart.sendToPlatform("shared_preferences/setBool",
                codec.encode(Arrays.asList("flutter.tracking", true)))));
        assertNull(dart.invokeMethod(FlutterLocation.STREAM, "listen", null));
    }

    @Test
    public void launchWithPermissionsAsksForNothing() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void startServiceStartsTrackingWithTheIntervalInMilliseconds() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity activity = launch();
        // The interval 5 is in minutes: 5 * 60 * 1000 = 300000 ms reaches the service as a long
        // extra.
        assertNull(call(activity, "startService", Collections.singletonMap("interval", 5)));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        assertEquals(300000L, started.getLongExtra("interval", 0));
        // Battery optimisation is not yet ignored, so its settings screen is opened too.
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void startServiceWithoutIntervalUsesTenMinutes() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        assertNull(call(launch(), "startService", null));
        // With no interval argument, the default of ten minutes is sent as 600000 ms.
        assertEquals(600000L, shadowOf(app).getNextStartedService().getLongExtra("interval", 0));
    }

    @Test
    public void startServiceWithoutPermissionsRepliesPermissionDenied() {
        MainActivity activity = launch();
        try {
            call(activity, "startService", Collections.singletonMap("interval", 5));
            fail();
        } catch (DartMessenger.PlatformException e) {
            // Without the permissions the call fails with this code and message, and no service is
            // started.
            assertEquals("PERMISSION_DENIED", e.code);
            assertEquals("Location permissions are required", e.getMessage());
        }
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void stopServiceQueryAndUnknownMethod() {
        MainActivity activity = launch();
        assertNull(call(activity, "stopService", null));
        // stopService stops LocationService even while isRunning is false.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        LocationService.isRunning = true;
        // isServiceRunning reports the static flag directly.
        assertEquals(true, call(activity, "isServiceRunning", null));
        try {
            // A method the channel does not handle surfaces as a MissingPluginException that names
            // the method.
            call(activity, "getLocation", null);
            fail();
        } catch (DartMessenger.MissingPluginException e) {
            assertTrue(e.getMessage().contains("getLocation"));
        }
    }
}

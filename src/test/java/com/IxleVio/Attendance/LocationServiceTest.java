/*
 * Runs LocationService under Robolectric against a local AttendanceServer. A start puts the
 * service in the foreground, registers a GPS listener and schedules an alarm; each accepted fix is
 * then sent as a SOAP request, or saved in FailedRequests when the server refuses it. The values
 * written to FlutterSharedPreferences choose the server and the working window that decides
 * whether a fix is sent. LocationService keeps static fields that carry over between tests, so
 * setUp resets them, and sends finish asynchronously, so their results are polled with await.
 */
package com.IxleVio.Attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import server.AttendanceServer;

/** The tracking service, its location callback and SOAP request, and the two receivers. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final AttendanceServer server;
    /**
     * Set by start, so later steps can send further commands to the same service or destroy it.
     */
    private ServiceController<LocationService> controller;

    public LocationServiceTest() throws Exception {
        // Starting the server can throw, so it is done in the constructor, which can declare the
        // exception; JUnit builds a new instance, and so a new server, for each test, and tearDown
        // closes it.
        server = new AttendanceServer();
    }

    @Before
    public void setUp() {
        // isRunning and locationInterval are static, and a true isRunning left over from an
        // earlier test would make start change nothing.
        LocationService.isRunning = false;
        LocationService.locationInterval = 600000L;
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The window runs from one minute before now to one minute after, so fixes made during a
        // test fall inside working hours.
        settings(server.url(), -60000, 60000);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** What the Dart side stores: the server, the login and a working window around now. */
    private void settings(String url, long fromNow, long toNow) {
        long now = System.currentTimeMillis();
        // The login name contains &, < and >, and the password contains an apostrophe, so these
        // values must survive being placed in the XML request.
        app.getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putString("flutter.url", url)
                .putString("flutter.loginName", "R&D <north>")
                .putString("flutter.userName", "asha")
                .putString("flutter.password", "pa'ss")
                .putLong("flutter.startTimeMillis", now + fromNow)
                .putLong("flutter.endTimeMillis", now + toNow)
                .commit();
    }

    private LocationService start(long interval) {
        controller = Robolectric.buildService(LocationService.class, new Intent(app, LocationService.class).putExtra("interval", interval));
        // create and then startCommand run onCreate and then onStartCommand with the interval
        // extra.
        return controller.create().startCommand(0, 1).get();
    }

    private void fix(long age, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.5);
        location.setLongitude(77.25);
        location.setAccuracy(accuracy);
        // age is how many milliseconds before now the fix was taken.
        location.setTime(System.currentTimeMillis() - age);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        // Idling the main looper delivers the simulated location to the service's listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for at most 500 tries, about ten seconds, then asserts once more so
        // that a timeout fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Notification posted(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void startRunsInForegroundRequestsUpdatesAndSchedulesAlarmInWindow() {
        LocationService service = start(120000L);
        assertTrue(LocationService.isRunning);
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("location_channel", notification.getChannelId());
        assertEquals("Tracking location...", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("location_channel"));
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
        assertEquals(120000L, app.getSharedPreferences("LocationPrefs", 0).getLong("interval", 0));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm is due one interval after now on the elapsed-realtime clock: 120000 ms later.
        assertEquals(SystemClock.elapsedRealtime() + 120000L, alarm.getTriggerAtMs());
        // Its pending intent targets LocationAlarmReceiver, which restarts the service.
        assertEquals(LocationAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // A second start while running changes nothing.
        controller.withIntent(new Intent(app, LocationService.class).putExtra("interval", 60000L)).startCommand(0, 2);
        // The 60000 sent by the second start is ignored while isRunning is true.
        assertEquals(120000L, LocationService.locationInterval);
    }

    @Test
    public void startWithGpsOffAsksForLocationAndOutsideWindowSetsNoAlarm() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The window now begins one minute from now, so this start falls outside it.
        settings(server.url(), 60000, 120000);
        start(120000L);
        // With GPS off, the service posts notification 2 asking for location and registers no
        // listener.
        assertEquals("Location Required", posted(2).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void aStartWithGpsOffIsTriedAgainOnceGpsIsOn() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start(120000L);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The start with GPS off did not leave the service counted as running, so this start goes
        // through and registers the listener.
        controller.withIntent(new Intent(app, LocationService.class).putExtra("interval", 120000L)).startCommand(0, 2);
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
    }

    @Test
    public void freshFixIsGeocodedAndPostedAsSoapRequest() throws Exception {
        start(600000L);
        // A fix one second old with 20 m accuracy is accepted, and await waits for the send to
        // reach the server.
        fix(1000, 20f);
        await(() -> server.received.size() == 1);
        Map<String, String> request = server.received.get(0);
        assertEquals("R&D <north>", request.get("loginname"));
        assertEquals("asha", request.get("username"));
        assertEquals("pa'ss", request.get("pwd"));
        assertEquals("12.5", request.get("lan"));
        assertEquals("77.25", request.get("log"));
        // Robolectric's geocoder finds no address for the fix.
        assertEquals("Unknown Address", request.get("temp1"));
        assertEquals("Live Tracking", request.get("remark1"));
        assertEquals("Location Fetched Successfully", posted(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        await(() -> logged("LocationService", "Location sent to the server"));
        assertTrue(app.getSharedPreferences("FailedRequests", 0).getAll().isEmpty());
    }

    @Test
    public void refusedRequestIsSavedAsFailed() throws Exception {
        // Pointing at a path the server does not serve makes it refuse the request, so the send
        // counts as failed.
        String url = server.url().replace(AttendanceServer.PATH, "/missing");
        settings(url, -60000, 60000);
        start(600000L);
        // An accuracy of 500 m is still accepted; 501 m, used below, is not.
        fix(0, 500f);
        await(() -> !app.getSharedPreferences("FailedRequests", 0).getAll().isEmpty());
        Set<String> requests = app.getSharedPreferences("FailedRequests", 0).getStringSet("requests", null);
        String saved = requests.iterator().next();
        // A failed request is saved as the url, the SOAP action and the envelope joined by |, with
        // the login name escaped inside the envelope.
        assertTrue(saved.startsWith(url + "|http://tempuri.org/liveTracking_Attendance|<soap:Envelope"));
        assertTrue(saved.contains("<loginname>R&amp;D &lt;north&gt;</loginname>"));
        assertFalse(logged("LocationService", "Location sent to the server"));
    }

    @Test
    public void staleOrInaccurateFixesAreDropped() throws Exception {
        start(600000L);
        // A fix 45 seconds old is too stale and one with 501 m accuracy is too inaccurate, so both
        // are dropped and nothing is sent.
        fix(45000, 10f);
        fix(0, 501f);
        // No send is expected, so a fixed pause stands in for await before the test checks that
        // nothing arrived.
        Thread.sleep(200);
        assertTrue(server.received.isEmpty());
        assertEquals("Tracking location...", posted(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void fixOutsideWorkingHoursOnlyUpdatesNotification() throws Exception {
        start(600000L);
        // The window is moved into the past after the start, which shows it is read from
        // preferences when each fix arrives.
        settings(server.url(), -120000, -60000);
        fix(0, 10f);
        assertEquals("Outside of working hours, Location isn't Fetched",
                posted(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Thread.sleep(200);
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void destroyRemovesUpdatesAndCancelsAlarm() {
        start(600000L);
        // Destroying the service clears isRunning, removes the listener and cancels the alarm.
        controller.destroy();
        assertFalse(LocationService.isRunning);
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void bootRestartsWithSavedIntervalAndAlarmRestarts() {
        app.getSharedPreferences("LocationPrefs", 0).edit().putLong("interval", 180000L).commit();
        // Only ACTION_BOOT_COMPLETED starts the service; any other action is ignored.
        new BootReceiver().onReceive(app, new Intent("android.intent.action.SOME_OTHER"));
        assertNull(shadowOf(app).getNextStartedService());
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The restart carries the interval that an earlier start saved in LocationPrefs.
        assertEquals(180000L, shadowOf(app).getNextStartedService().getLongExtra("interval", 0));
        new LocationAlarmReceiver().onReceive(app, new Intent());
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), restart.getComponent().getClassName());
        // The alarm receiver starts the service without an interval extra.
        assertFalse(restart.hasExtra("interval"));
    }
}

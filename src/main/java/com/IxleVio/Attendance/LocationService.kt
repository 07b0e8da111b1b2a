/*
 * Runs a foreground service that requests periodic high-accuracy location updates and, inside a
 * stored working-hours window, arms an exact alarm to start itself again after each interval.
 * onCreate creates the client, loads the saved interval and enters the foreground before
 * onStartCommand requests updates. onDestroy removes both the update request and the alarm. The
 * interval and the running flag sit in the companion object, so every instance shares them and
 * other classes can reach them as static fields. When GPS is off, no updates are requested and a
 * tappable notification sends the user to the location screen instead.
 */
package com.IxleVio.Attendance

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.util.Log

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.location.LocationRequest

import androidx.core.app.NotificationCompat

import java.util.LinkedHashSet

import tracking.LocationUpdateHandler

class LocationService : Service() {
    /**
     * Created in onCreate; removeLocationUpdates in onDestroy must get this same instance for the
     * earlier request to be matched.
     */
    lateinit var locationCallback: LocationUpdateHandler
    lateinit var fusedLocationClient: zzbi

    init {
        HandlerThread("LocationThread")
    }

    /**
     * Tapping the notification reopens MainActivity, and CLEAR_TOP reuses an existing instance.
     * The "location_channel" channel must already exist on API 26+, and onCreate registers it
     * before its first call here.
     */
    fun createNotification(statusMessage: String, lastUpdatedTime: String): Notification {
        var intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        var pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        var notificationBuilder = NotificationCompat.Builder(this, "location_channel")
        notificationBuilder.setContentTitle("Location Tracking")
        notificationBuilder.setContentText(statusMessage)
        notificationBuilder.setSubText("Last Updated: " + lastUpdatedTime)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        var notification: Notification = notificationBuilder.build()
        return notification
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("LocationService", "onCreate: Service created.")
        fusedLocationClient = zzbi(this)
        // The current companion value is the default, so a fresh install starts at 10 minutes and
        // any stored value replaces it.
        locationInterval = getSharedPreferences("LocationPrefs", Context.MODE_PRIVATE).getLong("interval", locationInterval)

        // Create notification channel if necessary
        if (Build.VERSION.SDK_INT >= 26) {
            // create has to run before get, which returns the channel that is then registered.
            LocationNotificationChannel.create()
            var notificationChannel = LocationNotificationChannel.get()
            getSystemService(NotificationManager::class.java).createNotificationChannel(notificationChannel)
        }

        // Id 1 stays apart from id 2, which the GPS prompt uses, so that prompt never replaces
        // this notification.
        startForeground(1, createNotification("Tracking location...", "Not updated yet"))
        locationCallback = LocationUpdateHandler(this, 0)
    }

    /**
     * Example for the start check: a sticky restart delivers a null intent, intent?.hasExtra gives
     * null, and null != false is true, so the call returns early while isRunning is true. An
     * intent without the extra gives false and falls through.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("LocationService", "onStartCommand: Service started.")

        // Prevent multiple starts. The alarm's restart carries no interval extra, so it goes on
        // to schedule the next alarm.
        if (isRunning && intent?.hasExtra("interval") != false) {
            Log.d("LocationService", "Service is already running. Not starting again. Interval: $locationInterval ms")
            return START_STICKY
        }

        isRunning = true

        var prefs = getSharedPreferences("LocationPrefs", Context.MODE_PRIVATE)
        // A null intent or a missing extra keeps the current interval, so the stored value is not
        // rewritten below.
        var newInterval: Long = intent?.getLongExtra("interval", locationInterval) ?: locationInterval
        Log.d("LocationService", "Received interval: $newInterval ms")

        // Update stored interval if it has changed
        if (newInterval != locationInterval) {
            locationInterval = newInterval
            // apply writes in the background; this process already reads the new interval from the
            // companion field.
            prefs.edit().putLong("interval", locationInterval).apply()
            Log.d("LocationService", "Updated stored interval to: $locationInterval ms")
        }

        var locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with network location alone takes the
        // prompt branch.
        var isGpsEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (isGpsEnabled) {
            // Proceed with location updates
            var locationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest.interval = locationInterval
            locationRequest.fastestInterval = locationInterval
            // Delivery may be batched up to one minute past the interval, e.g. 600000 ms gives
            // 660000 ms. An interval near Long.MAX_VALUE overflows to a negative sum, and
            // checkArgument then throws IllegalArgumentException.
            var maxWaitTime: Long = locationInterval + 60000
            Preconditions.checkArgument(maxWaitTime >= 0L, "illegal max wait time: %d", maxWaitTime)
            locationRequest.maxWaitTime = maxWaitTime

            // Callbacks are delivered on the main looper.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        } else {
            // Prompt user to enable GPS. No updates were requested, so a later start tries again.
            isRunning = false
            var notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Removes any earlier prompt before a fresh one is posted under the same id 2.
            notificationManager.cancel(2)

            // The custom action lets MainActivity tell this launch from the one in
            // createNotification. Both use request code 0, but the different action keeps the two
            // PendingIntents distinct.
            var intent: Intent = Intent(this, MainActivity::class.java).apply {
                action = "OPEN_LOCATION_PERMISSION_SCREEN"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            var pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            var notificationBuilder = NotificationCompat.Builder(this, "location_channel")
            notificationBuilder.setContentTitle("Location Required")
            notificationBuilder.setContentText("Enable location permissions for tracking.")
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            notificationBuilder.setContentIntent(pendingIntent)
            var notification: Notification = notificationBuilder.build()
            notificationManager.notify(2, notification)
        }

        var timePrefs = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        // Both bounds default to 0 when unset, which gives the range 0..0. The current time never
        // falls in it, so no alarm is set. An end time before the start time also gives an empty
        // range.
        var endTimeMillis: Long = timePrefs.getLong("flutter.endTimeMillis", 0)
        var startTimeMillis: Long = timePrefs.getLong("flutter.startTimeMillis", 0)
        var currentTimeMillis: Long = System.currentTimeMillis()

        Log.d("LocationService", "system time $currentTimeMillis endtime= $endTimeMillis")

        var message: String = if (currentTimeMillis in startTimeMillis..endTimeMillis) {
            var alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

            var intent = Intent(this, LocationAlarmReceiver::class.java)
            // Request code 0 and the same target intent as in onDestroy make these PendingIntents
            // equal. Arming the alarm again therefore replaces any pending one, and the cancel in
            // onDestroy reaches it.
            var pendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Elapsed-realtime timing ignores wall-clock changes, and this call may fire while the
            // device idles. With the 10-minute default it fires 600000 ms from now and the message
            // reports 600 seconds. Outside the window nothing is set again, so the chain stops
            // until the service is next started.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + locationInterval,
                pendingIntent
            )

            "Alarm scheduled for next update in ${locationInterval / 1000} seconds"
        } else {
            "Out of working hours. Delaying API requests"
        }

        Log.d("LocationService", message)

        // START_STICKY asks the system to recreate the service after it is killed and deliver a
        // null intent.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cleared first so that a later start is not turned away by the running check.
        isRunning = false
        stopForeground(true)
        // Without this call the client would keep delivering to a callback whose service is gone.
        fusedLocationClient.removeLocationUpdates(locationCallback)

        // Cancel the alarm
        var alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        var intent = Intent(this, LocationAlarmReceiver::class.java)
        var pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)

        Log.d("LocationService", "Service destroyed. Alarm canceled.")
    }

    companion object {
        /**
         * Lives only in memory and resets to false whenever the process is recreated.
         */
        @JvmField
        var isRunning = false

        @JvmField
        var locationInterval: Long = 10 * 60 * 1000L // Default interval: 10 minutes

        /**
         * Adds one request as a pipe-joined string to the set kept in "FailedRequests". An
         * identical combination of url, action and body is stored once, because the set drops
         * duplicates.
         */
        @JvmStatic
        fun saveFailedRequest(context: Context, url: String, soapAction: String, body: String) {
            var sharedPreferences = context.getSharedPreferences("FailedRequests", Context.MODE_PRIVATE)
            var editor = sharedPreferences.edit()

            var storedRequests: MutableSet<String>? = sharedPreferences.getStringSet("requests", LinkedHashSet())
            if (storedRequests == null) {
                storedRequests = LinkedHashSet()
            }

            // The set returned by getStringSet must not be modified in place
            var updatedRequests = LinkedHashSet(storedRequests)
            updatedRequests.add("$url|$soapAction|$body")

            editor.putStringSet("requests", updatedRequests)
            editor.apply()
        }
    }
}

/*
 * Keeps one static notification channel with id location_channel at default importance. Each call
 * to create replaces the channel, and get returns null until create has run. Nothing here
 * registers the channel with the system.
 */
package com.IxleVio.Attendance;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The location_channel notification channel that LocationService posts its notifications on.
 * create() makes it, get() hands it over; both are called from API 26 up.
 */
public final class LocationNotificationChannel {
    private static NotificationChannel channel;

    private LocationNotificationChannel() {
    }

    public static void create() {
        channel = new NotificationChannel("location_channel", "Location Tracking", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel get() {
        return channel;
    }
}

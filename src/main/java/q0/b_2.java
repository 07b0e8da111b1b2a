package q0;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The location_channel notification channel that LocationService posts its notifications on.
 * i() makes it, b() hands it over; both are called from API 26 up.
 */
public final class b_2 {
    private static NotificationChannel channel;

    private b_2() {
    }

    public static void i() {
        channel = new NotificationChannel("location_channel", "Location Tracking", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel b() {
        return channel;
    }
}

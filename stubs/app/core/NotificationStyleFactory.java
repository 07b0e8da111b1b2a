// Stand-in for androidx.core's API 24 outline of NotificationCompat.DecoratedCustomViewStyle.
package app.core;

import android.app.Notification;

public final class NotificationStyleFactory {
    private NotificationStyleFactory() {
    }

    public static Notification.Style createDecoratedCustomViewStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}

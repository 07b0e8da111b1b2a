// Stand-in for androidx.core's NotificationCompatBuilder: the platform builder a style is applied to.
package app.core;

import android.app.Notification;

public final class NotificationBuilderCompat {
    public final Notification.Builder platformBuilder;

    public NotificationBuilderCompat(Notification.Builder platformBuilder) {
        this.platformBuilder = platformBuilder;
    }
}

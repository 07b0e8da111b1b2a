// Stand-in for androidx.core's NotificationCompat, for its Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class NotificationCompat {
    public static final int PRIORITY_HIGH = 1;

    private NotificationCompat() {
    }

    public static final class Builder {
        private final Context context;
        private final String channelId;
        private CharSequence title;
        private CharSequence text;
        private CharSequence subText;
        private PendingIntent contentIntent;
        private int priority;
        /** The notification being built: its when, icon and flags. */
        private final Notification notification = new Notification();

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            notification.when = System.currentTimeMillis();
        }

        /** Limits a text to 5120 characters. */
        private static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = limitCharSequenceLength(text);
            return this;
        }

        public Builder setSubText(CharSequence subText) {
            this.subText = limitCharSequenceLength(subText);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            this.contentIntent = intent;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        private void setFlag(int flag, boolean on) {
            notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
        }

        /**
         * Only the time, icon, the three texts, content intent, priority and auto-cancel flag
         * reach the platform builder here; androidx's builder also carries extras, a style,
         * actions and its other settings, none of which this stub keeps.
         */
        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            builder.setWhen(notification.when)
                    .setSmallIcon(notification.icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSubText(subText)
                    .setContentIntent(contentIntent)
                    .setPriority(priority)
                    .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            Notification built = builder.build();
            built.flags |= notification.flags;
            return built;
        }
    }
}

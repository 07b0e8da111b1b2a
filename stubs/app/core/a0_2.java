// Stand-in for androidx.core's NotificationCompat.Builder.
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class a0_2 {
    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    /** Sub text. */
    public CharSequence o;
    /** The notification being built; its icon is set directly. */
    public final Notification G = new Notification();
    /** Content intent. */
    public PendingIntent g;
    /** Priority. */
    public int k;

    public a0_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        G.when = System.currentTimeMillis();
    }

    /** Limits a text to 5120 characters. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public a0_2 d(CharSequence title) {
        this.title = b(title);
        return this;
    }

    public a0_2 c(CharSequence text) {
        this.text = b(text);
        return this;
    }

    public void e(int flag, boolean on) {
        G.flags = on ? G.flags | flag : G.flags & ~flag;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setWhen(G.when)
                .setSmallIcon(G.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(o)
                .setContentIntent(g)
                .setPriority(k)
                .setAutoCancel((G.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Notification notification = builder.build();
        notification.flags |= G.flags;
        return notification;
    }
}

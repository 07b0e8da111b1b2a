/*
 * Sets the platform decorated custom view notification style on API 24 and up and leaves the
 * platform builder's style unchanged below that. On 24 and up the decorate methods return at once;
 * below it they only call getClass() on builder, which throws NullPointerException if builder is
 * null.
 */
package app.core;

import android.os.Build;

public final class DecoratedCustomViewStyleCompat extends NotificationStyle {
    @Override // app.core.NotificationStyle
    public final void apply(NotificationBuilderCompat notificationBuilderCompat) {
        if (Build.VERSION.SDK_INT >= 24) {
            notificationBuilderCompat.platformBuilder.setStyle(NotificationStyleFactory.createDecoratedCustomViewStyle());
        }
    }

    @Override // app.core.NotificationStyle
    public final String getClassName() {
        // Fixed compat class name reported for this style.
        return "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle";
    }

    @Override // app.core.NotificationStyle
    public final void decorateContentView() {
        if (Build.VERSION.SDK_INT >= 24) {
            return;
        }
        builder.getClass();
        builder.getClass();
    }

    @Override // app.core.NotificationStyle
    public final void decorateBigContentView() {
        if (Build.VERSION.SDK_INT >= 24) {
            return;
        }
        builder.getClass();
    }

    @Override // app.core.NotificationStyle
    public final void decorateHeadsUpContentView() {
        if (Build.VERSION.SDK_INT >= 24) {
            return;
        }
        builder.getClass();
        builder.getClass();
    }
}

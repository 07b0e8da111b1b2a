// Stand-in for androidx.core's NotificationCompat.Style.
package app.core;

import androidx.core.app.NotificationCompat;

public abstract class NotificationStyle {
    /** The builder the style is set on. */
    public NotificationCompat.Builder builder;

    public abstract void apply(NotificationBuilderCompat builder);

    public abstract String getClassName();

    public abstract void decorateContentView();

    public abstract void decorateBigContentView();

    public abstract void decorateHeadsUpContentView();
}

// Stand-in for androidx.core's DrawableCompat: setTint.
package app.graphics;

import android.graphics.drawable.Drawable;

public final class DrawableHelper {
    private DrawableHelper() {
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}

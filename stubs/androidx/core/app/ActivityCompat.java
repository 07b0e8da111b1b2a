// Stand-in for androidx.core's ActivityCompat.requestPermissions.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    /**
     * This always calls the platform method, which exists only from API 23; androidx handles lower
     * levels itself.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

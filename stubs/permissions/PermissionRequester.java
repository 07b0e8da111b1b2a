// Stand-in for androidx.core's ActivityCompat.requestPermissions.
package permissions;

import android.app.Activity;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

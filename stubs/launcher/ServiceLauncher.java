// Stand-in for androidx.core's ContextCompat.startForegroundService.
package launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class ServiceLauncher {
    private ServiceLauncher() {
    }

    public static void start(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}

// Stand-in for androidx.core's ContextCompat: checkSelfPermission and getDrawable.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}

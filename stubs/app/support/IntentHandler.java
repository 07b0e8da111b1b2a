// Stand-in for Firebase Messaging's WakeLockHolder: releases the wake lock held while a wakeful intent is handled.
package app.support;

import android.content.Intent;
import android.os.PowerManager;

public final class IntentHandler {
    public static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    public static PowerManager.WakeLock wakeLock;

    private IntentHandler() {
    }

    public static synchronized void finish(Intent intent) {
        if (intent != null && intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
            intent.putExtra(EXTRA_WAKEFUL_INTENT, false);
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}

// Stand-in for the firebase_messaging plugin's ContextHolder: the application Context its store reads statically.
package io.flutter.plugins.firebase.messaging;

import android.content.Context;

public final class ContextHolder {
    private static Context applicationContext;

    private ContextHolder() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }
}

// Stand-in for datatransport's Logging: the runtime's log tags and its error and debug logs.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    /** The runtime's log tag for a component. */
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    /** Logs one argument when debug logging is on for the tag. */
    public static void d(String tag, String message, Object arg) {
        if (Log.isLoggable(getTag(tag), Log.DEBUG)) {
            Log.d(getTag(tag), String.format(message, arg));
        }
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(getTag(tag), message, error);
    }
}

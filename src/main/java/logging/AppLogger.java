package logging;

import android.util.Log;

/**
 * The face SDK's logger: every message goes to Android's log under one tag. The no-argument forms
 * are the fixed messages the SDK's catch blocks log.
 */
public final class AppLogger {
    private static final String TAG = "FaceSDK";

    private AppLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void error() {
        Log.e(TAG, "Error");
    }

    public static void logError() {
        Log.e(TAG, "Failed to read or write JSON");
    }

    public static void logFailure() {
        Log.e(TAG, "Operation failed");
    }

    public static void logParseFailure() {
        Log.e(TAG, "Failed to parse the service response");
    }

    public static void logInterrupted() {
        Log.w(TAG, "Interrupted while waiting");
    }

    public static void logException() {
        Log.e(TAG, "Exception caught");
    }

    public static void logConversionError() {
        Log.e(TAG, "Failed to convert the camera frame");
    }

    public static void logStackTrace() {
        Log.e(TAG, "Stack trace", new Throwable());
    }
}

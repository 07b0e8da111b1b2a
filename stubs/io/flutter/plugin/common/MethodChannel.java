// Stand-in for Flutter's MethodChannel, for its MethodCallHandler and Result; the channel itself is the
// project's DetectRequest (kind 25).
package io.flutter.plugin.common;

public final class MethodChannel {
    private MethodChannel() {
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}

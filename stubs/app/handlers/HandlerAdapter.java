// Stand-in for the parsing MethodCallHandlers of Flutter's DeferredComponentChannel (kind 1) and
// ProcessTextChannel (kind 7).
package app.handlers;

import app.support.DetectRequest;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public final class HandlerAdapter implements MethodCallHandler {
    public HandlerAdapter(DetectRequest channel, int kind) {
    }

    /**
     * Each channel hands its calls to its platform handler: the deferred-component manager (kind 21's secondary)
     * or the process-text handler (kind 22's tertiary). Without one, as here, the call is left unanswered.
     */
    @Override
    public void onMethodCall(MethodCall call, Result result) {
    }
}

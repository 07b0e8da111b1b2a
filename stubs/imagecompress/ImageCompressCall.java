// Stand-in for flutter_image_compress's CompressListHandler: one method call and its result, answered once on the main thread.
package imagecompress;

import app.dispatch.DispatchRunnable;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;

public final class ImageCompressCall {
    public final MethodCall call;
    private Result result;

    public ImageCompressCall(MethodCall call, Result result) {
        this.call = call;
        this.result = result;
    }

    /**
     * Unlike the plugin, there is no already-replied check, so a second reply posts with a null
     * callback.
     */
    public void reply(Object value) {
        Result callback = result;
        result = null;
        ImageCompressEnvelope.mainHandler.post(new DispatchRunnable(10, callback, value));
    }
}

// Stand-in for Flutter's MethodChannel incoming-call handler: decodes each call with the channel's
// method codec, hands it to the MethodCallHandler and encodes the answer as a success or error
// envelope, or an empty reply for not-implemented.
package app.plugin;

import android.util.Log;

import app.channel.Codecs;
import app.support.DetectRequest;

import channel.MessageHandler;

import engine.BinaryReply;

import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.nio.ByteBuffer;

public final class HandlerWrapper implements MessageHandler {
    private final DetectRequest channel;
    private final MethodCallHandler handler;

    public HandlerWrapper(DetectRequest channel, MethodCallHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void handleMessage(ByteBuffer message, BinaryReply reply) {
        Codecs codec = (Codecs) channel.tertiary;
        try {
            handler.onMethodCall(codec.decodeMethodCall(message), new Result() {
                @Override
                public void success(Object result) {
                    reply.reply(codec.encodeSuccessEnvelope(result));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + channel.primary, "Failed to handle method call", e);
            // This stub sends the error envelope without a stack trace, unlike Flutter's
            // MethodChannel, which builds it with encodeErrorEnvelopeWithStacktrace and adds the
            // exception's trace.
            reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
        }
    }
}

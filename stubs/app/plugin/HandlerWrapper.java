// Stand-in for Flutter's MethodChannel incoming-call handler: decodes each call with the channel's
// method codec, hands it to the MethodCallHandler and encodes the answer as a success or error
// envelope, or an empty reply for not-implemented.
package app.plugin;

import android.util.Log;

import app.channel.Codecs;
import app.support.DetectRequest;

import channel.MessageHandler;

import engine.BinaryReply;

import java.nio.ByteBuffer;

import l9.n_2;
import l9.o_2;

public final class HandlerWrapper implements MessageHandler {
    private final DetectRequest channel;
    private final n_2 handler;

    public HandlerWrapper(DetectRequest channel, n_2 handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void handleMessage(ByteBuffer message, BinaryReply reply) {
        Codecs codec = (Codecs) channel.tertiary;
        try {
            handler.onMethodCall(codec.decodeMethodCall(message), new o_2() {
                @Override
                public void c(Object result) {
                    reply.reply(codec.encodeSuccessEnvelope(result));
                }

                @Override
                public void a(Object errorDetails, String errorCode, String errorMessage) {
                    reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                }

                @Override
                public void b() {
                    reply.reply(null);
                }
            });
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + channel.primary, "Failed to handle method call", e);
            reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
        }
    }
}

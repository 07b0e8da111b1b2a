// Stand-in for Flutter's MethodChannel: decodes incoming calls with the standard method codec and
// encodes each reply as a success or error envelope, or an empty reply for not-implemented.
package channel;

import android.util.Log;

import app.channel.Codecs;

import l9.m_2;
import l9.n_2;
import l9.o_2;

import messaging.ApiClient;

public final class ChannelRegistrar {
    private final ApiClient messenger;
    private final String name;

    public ChannelRegistrar(ApiClient messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void register(n_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            m_2 call = Codecs.INSTANCE.decodeMethodCall(message);
            try {
                handler.onMethodCall(call, new o_2() {
                    @Override
                    public void c(Object result) {
                        reply.reply(Codecs.INSTANCE.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void a(Object errorDetails, String errorCode, String errorMessage) {
                        reply.reply(Codecs.INSTANCE.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void b() {
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                reply.reply(Codecs.INSTANCE.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        });
    }
}

// Stand-in for Flutter's EventChannel: Dart's "listen" and "cancel" calls reach the stream handler
// through the project's MethodChannel (DetectRequest kind 25); each event goes to Dart as a success
// envelope, an error as an error envelope.
package channel;

import app.channel.ChannelInfo;
import app.channel.Codecs;
import app.support.DetectRequest;

import l9.m_2;
import l9.n_2;
import l9.o_2;

import plugin.ChannelHandler;

public final class EventChannel implements n_2 {
    private final ChannelInfo messenger;
    private final String name;
    private final ChannelHandler handler;

    public EventChannel(ChannelInfo messenger, String name, ChannelHandler handler) {
        this.messenger = messenger;
        this.name = name;
        this.handler = handler;
        new DetectRequest(messenger, name).setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(m_2 call, o_2 result) {
        switch (call.a) {
            case "listen":
                handler.onListen(call.b, new ChannelResult() {
                    @Override
                    public void b(Object event) {
                        messenger.send(name, Codecs.INSTANCE.encodeSuccessEnvelope(event), null);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage) {
                        messenger.send(name, Codecs.INSTANCE.encodeErrorEnvelope(errorCode, errorMessage, null), null);
                    }
                });
                result.c(null);
                return;
            case "cancel":
                handler.onCancel();
                result.c(null);
                return;
            default:
                result.b();
        }
    }
}

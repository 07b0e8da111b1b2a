// Stand-in for Flutter's EventChannel: Dart's "listen" and "cancel" calls reach the stream handler
// through the project's MethodChannel (DetectRequest kind 25); each event goes to Dart as a success
// envelope, an error as an error envelope.
package channel;

import app.channel.ChannelInfo;
import app.channel.Codecs;
import app.support.DetectRequest;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import plugin.ChannelHandler;

public final class EventChannel implements MethodCallHandler {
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
    public void onMethodCall(MethodCall call, Result result) {
        // Unlike Flutter's EventChannel, a second listen does not cancel the first, a cancel with
        // no active listen still succeeds, and a sink keeps sending after cancel.
        switch (call.method) {
            case "listen":
                handler.onListen(call.arguments, new ChannelResult() {
                    @Override
                    public void success(Object event) {
                        messenger.send(name, Codecs.INSTANCE.encodeSuccessEnvelope(event), null);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage) {
                        messenger.send(name, Codecs.INSTANCE.encodeErrorEnvelope(errorCode, errorMessage, null), null);
                    }
                });
                result.success(null);
                return;
            case "cancel":
                handler.onCancel();
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }
}

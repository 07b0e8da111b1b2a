// Stand-in for the Flutter engine's messenger and the Dart side of its channels: Dart's messages
// reach the handlers registered here, encoded with the standard codecs, and the platform's replies
// are decoded as Dart decodes them.
package engine;

import app.channel.Codecs;

import channel.MessageHandler;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import l9.m_2;

import messaging.ApiClient;
import messaging.BaseMessageCodec;

public final class DartMessenger implements ApiClient {
    private final Map<String, MessageHandler> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Sends a message from Dart on channel; the platform's reply, or null when none came. */
    public ByteBuffer send(String channel, ByteBuffer message) {
        MessageHandler handler = handlers.get(channel);
        ByteBuffer[] answer = new ByteBuffer[1];
        if (handler != null) {
            handler.handleMessage(message.flip(), reply -> answer[0] = reply);
        }
        return answer[0] == null ? null : answer[0].flip();
    }

    /** Calls method on a method channel as Dart's MethodChannel.invokeMethod does. */
    public Object invokeMethod(String channel, String method, Object arguments) {
        ByteBuffer envelope = send(channel, Codecs.INSTANCE.encodeMethodCall(new m_2(method, arguments)));
        if (envelope == null) {
            throw new MissingPluginException("No implementation found for method " + method + " on channel " + channel);
        }
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        BaseMessageCodec codec = BaseMessageCodec.INSTANCE;
        if (envelope.get() == 0) {
            return codec.readValue(envelope);
        }
        throw new PlatformException((String) codec.readValue(envelope), (String) codec.readValue(envelope), codec.readValue(envelope));
    }

    /** What Dart throws for an error envelope. */
    public static final class PlatformException extends RuntimeException {
        public final String code;
        public final Object details;

        PlatformException(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    /** What Dart throws when no handler answered. */
    public static final class MissingPluginException extends RuntimeException {
        MissingPluginException(String message) {
            super(message);
        }
    }
}

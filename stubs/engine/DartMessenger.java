// Stand-in for the Flutter engine's messenger and the Dart side of its channels: Dart's messages
// reach the handlers registered here, encoded with the standard codecs, the platform's replies are
// decoded as Dart decodes them, and what the platform sends to Dart is kept for Dart to read.
package engine;

import app.channel.ChannelInfo;
import app.channel.Codecs;
import app.model.DispatchQueue;

import channel.MessageHandler;

import io.flutter.plugin.common.MethodCall;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messaging.BaseMessageCodec;

public final class DartMessenger implements ChannelInfo {
    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private final Map<String, List<ByteBuffer>> toDart = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The handler runs on the sender's thread, as with no queue. */
    @Override
    public void setMessageHandlerOnQueue(String channel, MessageHandler handler, DispatchQueue queue) {
        setMessageHandler(channel, handler);
    }

    /** A message from the platform to Dart: kept for Dart to read, and answered with an empty reply. */
    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        toDart.computeIfAbsent(channel, name -> new ArrayList<>()).add(message == null ? null : message.flip());
        if (callback != null) {
            callback.reply(null);
        }
    }

    /** The messages the platform has sent to Dart on channel, oldest first. */
    public List<ByteBuffer> received(String channel) {
        return toDart.getOrDefault(channel, new ArrayList<>());
    }

    /** Sends a message from Dart on channel; the platform's reply, or null when none came. */
    public ByteBuffer sendToPlatform(String channel, ByteBuffer message) {
        MessageHandler handler = handlers.get(channel);
        ByteBuffer[] answer = new ByteBuffer[1];
        if (handler != null) {
            handler.handleMessage(message.flip(), reply -> answer[0] = reply);
        }
        // Only a reply given before handleMessage returns is seen here, and a later one is lost,
        // unlike Flutter, where Dart waits for the reply.
        return answer[0] == null ? null : answer[0].flip();
    }

    /** Calls method on a method channel as Dart's MethodChannel.invokeMethod does. */
    public Object invokeMethod(String channel, String method, Object arguments) {
        ByteBuffer envelope = sendToPlatform(channel, Codecs.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)));
        if (envelope == null) {
            throw new MissingPluginException("No implementation found for method " + method + " on channel " + channel);
        }
        return decodeEnvelope(envelope);
    }

    /**
     * Calls method on a method channel as invokeMethod does, for a reply that may come later (after
     * work on another thread): its envelope goes to callback once the platform answers.
     */
    public void invokeMethod(String channel, String method, Object arguments, BinaryReply callback) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            throw new MissingPluginException("No implementation found for method " + method + " on channel " + channel);
        }
        handler.handleMessage(Codecs.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)).flip(),
                reply -> callback.reply(reply == null ? null : reply.flip()));
    }

    /** The value of a success envelope; an error envelope throws PlatformException. */
    public static Object decodeEnvelope(ByteBuffer envelope) {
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

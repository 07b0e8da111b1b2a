// Stand-in for Flutter's StandardMethodCodec: method calls and reply envelopes over the standard
// message codec.
package app.channel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import io.flutter.plugin.common.MethodCall;

import messaging.BaseMessageCodec;
import messaging.OutputBuffer;

public final class Codecs {
    public static final Codecs INSTANCE = new Codecs();

    private final BaseMessageCodec messageCodec = BaseMessageCodec.INSTANCE;

    public ByteBuffer encodeMethodCall(MethodCall call) {
        OutputBuffer stream = new OutputBuffer();
        messageCodec.writeValue(stream, call.method);
        messageCodec.writeValue(stream, call.arguments);
        return stream.toByteBuffer();
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        // Flutter uses the native byte order here; little-endian differs only on a big-endian
        // host.
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = messageCodec.readValue(message);
        Object arguments = messageCodec.readValue(message);
        if (!(method instanceof String) || message.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new MethodCall((String) method, arguments);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        OutputBuffer stream = new OutputBuffer();
        stream.write(0);
        messageCodec.writeValue(stream, result);
        return stream.toByteBuffer();
    }

    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        OutputBuffer stream = new OutputBuffer();
        stream.write(1);
        messageCodec.writeValue(stream, errorCode);
        messageCodec.writeValue(stream, errorMessage);
        // Flutter writes a Throwable's stack trace as details; this stub writes the object as
        // given.
        messageCodec.writeValue(stream, errorDetails);
        return stream.toByteBuffer();
    }
}

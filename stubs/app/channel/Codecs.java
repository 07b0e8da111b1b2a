// Stand-in for Flutter's StandardMethodCodec: method calls and reply envelopes over the standard
// message codec.
package app.channel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import l9.m_2;
import messaging.BaseMessageCodec;
import messaging.OutputBuffer;

public final class Codecs {
    public static final Codecs INSTANCE = new Codecs();

    private final BaseMessageCodec messageCodec = BaseMessageCodec.INSTANCE;

    public ByteBuffer encodeMethodCall(m_2 call) {
        OutputBuffer stream = new OutputBuffer();
        messageCodec.writeValue(stream, call.a);
        messageCodec.writeValue(stream, call.b);
        return stream.toByteBuffer();
    }

    public m_2 decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = messageCodec.readValue(message);
        Object arguments = messageCodec.readValue(message);
        if (!(method instanceof String) || message.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new m_2((String) method, arguments);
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
        messageCodec.writeValue(stream, errorDetails);
        return stream.toByteBuffer();
    }
}

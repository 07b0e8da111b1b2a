/*
 * Message codec with no types of its own: reading and writing both pass straight to
 * BaseMessageCodec, and the single INSTANCE can be shared.
 */
package flutter.prefs;

import java.nio.ByteBuffer;

import messaging.BaseMessageCodec;

import messaging.OutputBuffer;

public final class ProtocolCodec extends BaseMessageCodec {
    public static final ProtocolCodec INSTANCE = new ProtocolCodec();

    @Override
    public final Object readValueOfType(byte type, ByteBuffer byteBuffer) {
        return super.readValueOfType(type, byteBuffer);
    }

    @Override
    public final void writeValue(OutputBuffer stream, Object value) {
        super.writeValue(stream, value);
    }
}

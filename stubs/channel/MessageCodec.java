// Stand-in for Flutter's MessageCodec: a channel's values to bytes and back.
package channel;

import java.nio.ByteBuffer;

/**
 * Unlike Flutter's generic MessageCodec<T>, this takes and gives plain Object.
 */
public interface MessageCodec {
    /** The bytes of message, with the position at their end; null for null. */
    ByteBuffer encode(Object message);

    /** The value in message (position 0); null for null. */
    Object decode(ByteBuffer message);
}

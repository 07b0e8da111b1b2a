// Stand-in for Flutter's BinaryMessenger.BinaryReply.
package engine;

import java.nio.ByteBuffer;

public interface BinaryReply {
    /** A null reply tells the sender that nobody handled the message. */
    void reply(ByteBuffer reply);
}

// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler.
package channel;

import engine.BinaryReply;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void handleMessage(ByteBuffer message, BinaryReply reply);
}

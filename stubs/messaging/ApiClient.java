// Stand-in for Flutter's BinaryMessenger (the engine's side of the platform channels).
package messaging;

import channel.MessageHandler;

public interface ApiClient {
    /** Routes the messages that arrive on {@code channel} to {@code handler}; null removes it. */
    void setMessageHandler(String channel, MessageHandler handler);
}

// Stand-in for Flutter's BinaryMessenger: the engine's side of the platform channels.
package app.channel;

import app.model.DispatchQueue;

import channel.MessageHandler;

import engine.BinaryReply;

import java.nio.ByteBuffer;

public interface ChannelInfo {
    /** Sends message to the Dart side of channel; callback, if any, gets Dart's reply. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Routes the messages that arrive on channel to handler; null removes it. */
    void setMessageHandler(String channel, MessageHandler handler);

    void setMessageHandlerOnQueue(String channel, MessageHandler handler, DispatchQueue queue);
}

// Stand-in for Flutter's BasicMessageChannel.Reply: receives the answer to a message.
package app.channel;

public interface Reply {
    void sendReply(Object reply);
}

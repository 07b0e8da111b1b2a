package lantato;

import messaging.ChannelReplyHandler;

import plugin.ChannelResultCallback;

/** Relays messages to a reply channel. */
public final class MessageSender {

    /** wrapped channel used to transmit JSON responses */
    public final ChannelResultCallback channel;

    /**
     * Creates new {@code MessageSender} for a channel.
     *
     * @param channel the channel that receives the responses
     */
    public MessageSender(ChannelReplyHandler channel) {
        // The constructor accepts only ChannelReplyHandler, so the casts in sendResult and
        // sendError always hold.
        this.channel = channel;
    }

    /**
     * Relays a success message to the channel.
     *
     * @param result the result to send
     */
    public final void sendResult(Object result) {
        ((ChannelReplyHandler) this.channel).success(result);
    }

    /**
     * Sends an error to the channel.
     *
     * @param errorCode text passed as the error's last argument
     */
    public final void sendError(String errorCode) {
        // The first error argument is always null, and errorCode goes last.
        String str = "";
        ((ChannelReplyHandler) this.channel).error(null, str, errorCode);
    }
}

package lantato;

import l9.o_2;

/** Relays messages to a reply channel. */
public final class MessageSender {

    /** wrapped channel used to transmit JSON responses */
    public final o_2 channel;

    /**
     * Creates new {@code MessageSender} for a channel.
     *
     * @param channel the channel that receives the responses
     */
    public MessageSender(o_2 channel) {
        this.channel = channel;
    }

    /**
     * Relays a success message to the channel.
     *
     * @param result the result to send
     */
    public final void sendResult(Object result) {
        this.channel.c(result);
    }

    /**
     * Sends an error to the channel.
     *
     * @param errorCode text passed as the error's last argument
     */
    public final void sendError(String errorCode) {
        // The first error argument is always null, and errorCode goes last.
        this.channel.a(null, "", errorCode);
    }
}

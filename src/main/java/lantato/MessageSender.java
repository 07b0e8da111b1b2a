package lantato;

import io.flutter.plugin.common.MethodChannel.Result;

/** Relays messages to a reply channel. */
public final class MessageSender {

    /** wrapped channel used to transmit JSON responses */
    public final Result channel;

    /**
     * Creates new {@code MessageSender} for a channel.
     *
     * @param channel the channel that receives the responses
     */
    public MessageSender(Result channel) {
        this.channel = channel;
    }

    /**
     * Relays a success message to the channel.
     *
     * @param result the result to send
     */
    public final void sendResult(Object result) {
        this.channel.success(result);
    }

    /**
     * Sends an error to the channel.
     *
     * @param message text passed as the error's message
     */
    public final void sendError(String message) {
        // The error code is always empty, and the details are null.
        this.channel.error("", message, null);
    }
}

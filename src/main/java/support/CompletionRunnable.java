/*
 * Captures a transaction id and its upload outcome so they can be posted as a Runnable. run reads
 * channel.target when it runs, not when the object is built, so a target cleared in between means
 * nothing is sent.
 */
package support;

import lantato.ChannelHolder;

/** Tells the Dart side, on the plugin's video stream, that a liveness video went up (or failed to). */
public final class CompletionRunnable implements Runnable {
    public final ChannelHolder channel;
    public final String transactionId;
    public final boolean success;

    public CompletionRunnable(ChannelHolder channel, String transactionId, boolean success) {
        this.channel = channel;
        this.transactionId = transactionId;
        this.success = success;
    }

    @Override
    public void run() {
        if (channel.target != null) {
            channel.target.sendVideoUploaded(transactionId, success);
        }
    }
}

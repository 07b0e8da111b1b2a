// Stand-in for Flutter's BasicMessageChannel reply handler: decodes Dart's answer with the channel's
// codec and hands it to the Reply.
package app.channel;

import android.util.Log;

import app.support.DetectRequest;

import channel.MessageCodec;

import engine.BinaryReply;

import java.nio.ByteBuffer;

public final class ReplyAdapter implements BinaryReply {
    private final DetectRequest channel;
    private final Reply callback;

    public ReplyAdapter(DetectRequest channel, Reply callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void reply(ByteBuffer reply) {
        try {
            callback.sendReply(((MessageCodec) channel.tertiary).decode(reply));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + channel.primary, "Failed to handle message reply", e);
        }
    }
}

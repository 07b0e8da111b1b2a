/*
 * Drives DetectRequest as a message channel over a DartMessenger. The Dart side sends encoded
 * messages, the registered handler answers through its reply, and the test decodes what comes
 * back. It also covers a handler that throws and a channel whose handler has been removed.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import engine.DartMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import messaging.BaseMessageCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DetectRequest kind 24, the BasicMessageChannel, with its handler and reply (ChannelHelper kinds 21 and 20). */
@RunWith(RobolectricTestRunner.class)
public class DetectRequestChannelsTest {
    private final DartMessenger dart = new DartMessenger();
    private final BaseMessageCodec codec = BaseMessageCodec.INSTANCE;

    @Test
    public void messageReachesItsHandlerAndTheReplyGoesBack() {
        new DetectRequest(dart, "greetings", codec).setMessageHandler((message, reply) -> reply.sendReply("hello " + message));
        // The message is encoded, the handler receives "Asha", and "hello Asha" is decoded from
        // the returned buffer.
        assertEquals("hello Asha", codec.decode(dart.sendToPlatform("greetings", codec.encode("Asha"))));
    }

    @Test
    public void noHandlerOrAFailingOneGivesAnEmptyReply() {
        DetectRequest channel = new DetectRequest(dart, "failing", codec);
        channel.setMessageHandler((message, reply) -> {
            throw new IllegalStateException("broken");
        });
        // The callback hears only a reply that is sent: the failure is answered with an empty one.
        List<ByteBuffer> replies = new ArrayList<>();
        dart.invokeMethod("failing", "hi", null, replies::add);
        assertEquals(Collections.singletonList(null), replies);
        // Clearing the handler leaves the channel name unanswered, so sendToPlatform returns null.
        channel.setMessageHandler(null);
        assertNull(dart.sendToPlatform("failing", codec.encode("hi")));
    }
}

package messaging.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessagingEnumsTest {
    @Test
    public void enumsGiveTheirWireNumbers() {
        assertEquals(2, MessageEvent.MESSAGE_OPEN.getNumber());
        assertEquals(3, MessageType.DISPLAY_NOTIFICATION.getNumber());
        assertEquals(1, OsType.ANDROID.getNumber());
    }
}

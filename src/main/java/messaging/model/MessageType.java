/*
 * Lists message kinds with fixed numeric values, with 0 reserved for UNKNOWN, and hands each value
 * to the Firebase proto encoder through getNumber.
 */
package messaging.model;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}

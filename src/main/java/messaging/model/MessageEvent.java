/*
 * Defines message event kinds as a proto enum, each carrying the fixed wire number that getNumber
 * returns to the Firebase proto encoder.
 */
package messaging.model;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageEvent implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    MessageEvent(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}

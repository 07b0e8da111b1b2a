/*
 * Enumerates client platforms as numbered proto enum values, exposing each number through
 * getNumber for the Firebase proto encoder.
 */
package messaging.model;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum OsType implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    OsType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}

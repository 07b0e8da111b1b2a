// Stand-in for Firebase encoders' ProtoEnum: an enum with a wire number.
package com.google.firebase.encoders.proto;

public interface ProtoEnum {
    int getNumber();
}

// Stand-in for Firebase encoders' ProtoEnum: an enum with a wire number.
package encoding;

public interface CodedEnum {
    int getNumber();
}

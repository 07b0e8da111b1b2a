// Stand-in for Play services FIDO U2F's exception for a channel id value type it does not know.
package parcel;

public final class UnknownCodeException extends Exception {
    public UnknownCodeException(int code) {
        super("Value type " + code + " not supported");
    }
}

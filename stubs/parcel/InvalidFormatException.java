// Stand-in for Play services FIDO U2F's exception for a protocol version it does not know.
package parcel;

public final class InvalidFormatException extends Exception {
    public InvalidFormatException(String value) {
        super("Protocol version " + value + " not supported");
    }
}

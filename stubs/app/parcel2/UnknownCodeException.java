// Stand-in for Play services FIDO2's exception for a COSE algorithm identifier it does not know.
package app.parcel2;

public final class UnknownCodeException extends Exception {
    public UnknownCodeException(int code) {
        super("Algorithm with COSE value " + code + " not supported");
    }
}

// Stand-in for Play services FIDO2's exception for an error code it does not know.
package app.parcel2;

public final class UnknownErrorException extends Exception {
    public UnknownErrorException(int code) {
        super("Error code " + code + " is not supported");
    }
}

// Stand-in for Play services FIDO2's exception for a authenticator attachment it does not know.
package app.parcel2;

public final class MalformedValueException extends Exception {
    public MalformedValueException(String value) {
        super("Authenticator attachment " + value + " not supported");
    }
}

// Stand-in for Play services FIDO2's exception for a resident key requirement it does not know.
package app.parcel2;

public final class UnknownKeyException extends Exception {
    public UnknownKeyException(String value) {
        super("Resident key requirement " + value + " not supported");
    }
}

// Stand-in for Play services FIDO2's exception for a attestation conveyance preference it does not know.
package app.parcel2;

public final class UnknownRequestTypeException extends Exception {
    public UnknownRequestTypeException(String value) {
        super("Attestation conveyance preference " + value + " not supported");
    }
}

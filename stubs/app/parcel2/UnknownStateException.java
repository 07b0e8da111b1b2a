// Stand-in for Play services FIDO2's exception for a token binding status it does not know.
package app.parcel2;

public final class UnknownStateException extends Exception {
    public UnknownStateException(String value) {
        super("Token binding status " + value + " not supported");
    }
}

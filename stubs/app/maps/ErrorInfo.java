// Stand-in for google_maps_flutter's FlutterError: an error answered to a Pigeon call.
package app.maps;

public final class ErrorInfo extends RuntimeException {
    public final String code;
    public final Object details;

    /**
     * Takes details first, unlike Pigeon's FlutterError(code, message, details).
     */
    public ErrorInfo(Object details, String code, String message) {
        super(message);
        this.code = code;
        this.details = details;
    }
}

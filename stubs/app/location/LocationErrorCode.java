// Stand-in for the geolocator plugin's ErrorCodes.
package app.location;

public enum LocationErrorCode {
    errorWhileAcquiringPosition
}

// Stand-in for the geolocator plugin's ErrorCallback.
package app.location;

public interface LocationCallback {
    void onError(LocationErrorCode errorCode);
}

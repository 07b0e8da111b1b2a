// Stand-in for google_maps_flutter's Pigeon Result<byte[]> of a map snapshot.
package app.maps;

public interface SnapshotResultCallback {
    void success(byte[] png);

    void error(ErrorInfo error);
}

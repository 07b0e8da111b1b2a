// Stand-in for the maps GoogleMap.OnCameraMoveListener.
package maps;

public interface CameraMoveListener {
    void onCameraMove();
}

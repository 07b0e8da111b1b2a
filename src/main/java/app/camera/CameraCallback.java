package app.camera;

/**
 * Implemented by the host activity; BaseCameraFragment.onAttach casts the activity to this type.
 */
public interface CameraCallback {
   /** True once the camera's first frame has arrived, false when the camera permission is missing. */
   void onCameraStarted(boolean started);
}

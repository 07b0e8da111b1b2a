package app.camera;

/**
 * Implemented by the host activity; BaseCameraFragment.onAttach casts the activity to this type.
 */
public interface CameraCallback {
   void onRecordingChanged(boolean recording);
}

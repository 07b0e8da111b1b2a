package config;

import android.os.Parcelable;

/**
 * What both face SDK screens read from their Intent extra "configuration": the camera to open and
 * what the camera screen shows. Each screen's own configuration extends it.
 */
public abstract class FaceCaptureConfiguration implements Parcelable {

    /** -1 lets the screen pick the first front camera. */
    public int cameraId = -1;

    public boolean showCopyright;
    public boolean showTorchButton = true;
    public boolean showCloseButton = true;

    /** A NotificationUiFragment with a public no-argument constructor, or null for the default. */
    public Class uiFragmentClass;
}

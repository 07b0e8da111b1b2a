/*
 * Two camera failure kinds with no numeric code; each ordinal follows declaration order.
 */
package app.capture;

public enum CameraError {
	CAMERA_NOT_AVAILABLE,
	CAMERA_NO_PERMISSION
}

/*
 * Finishes camera setup once the capture session is configured. If the device has been closed in
 * the meantime it returns at once. Otherwise it picks a zoom index from the fragment's zoomSizes
 * table, writes a matching centred crop region into the capture request, stores the session and
 * calls updatePreview. It applies fixed exposure settings for one camera and model pair, then
 * resets afState to 0 and sets cameraReady, which FrameNotifyTask requires before passing frames
 * on. A failed configuration only clears cameraReady.
 */
package app.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import java.util.ArrayList;

import logging.AppLogger;

public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final Camera2Fragment owner;

    public SessionStateCallback(Camera2Fragment camera2Fragment) {
        this.owner = camera2Fragment;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        String msg;
        int zoom;
        // CameraStateCallback nulls cameraDevice on disconnect or error, so a session configured
        // after that is ignored and cameraReady stays false.
        if (this.owner.cameraDevice == null) {
            return;
        }
        // A zoom index is chosen only when minZoom is above 1; otherwise index 0 is used.
        if (!(this.owner.minZoom <= 1.0f)) {
            zoom = 0;
            float passed_zoom_ratio = this.owner.minZoom;
            AppLogger.debug("getScaledZoomFactor() " + passed_zoom_ratio);
            if (this.owner.supportsZoom) {
                ArrayList zoom_values = this.owner.zoomSizes;
                zoom = this.owner.zoomLevel;
                // zoomSizes holds ratios multiplied by 100. The target ratio is the first entry's
                // ratio scaled by minZoom. zoom starts at zoomLevel and keeps that value when the
                // target already reaches that entry's ratio.
                float passedZoomRatio = (((float) ((Integer) zoom_values.get(0)).intValue()) / 100.0f) * passed_zoom_ratio;
                if (passedZoomRatio <= 1.0f) {
                    zoom = 0;
                } else if (!(passedZoomRatio >= ((float) ((Integer) zoom_values.get(zoom)).intValue()) / 100.0f)) {
                    msg = null;
                    // minZoom is above 1 here, so this branch always runs. It takes the first
                    // entry at or above the target, or index 0 if there is none. For example,
                    // zoomSizes 100, 110, 125, 150, 200 with zoomLevel 4 and minZoom 1.3 give
                    // target 1.3 and index 3 (ratio 1.5).
                    if (passed_zoom_ratio > 1.0f) {
                        zoom = 0;
                        while (zoom < zoom_values.size()) {
                            if (((float) ((Integer) zoom_values.get(zoom)).intValue()) / 100.0f >= passedZoomRatio) {
                                msg = "zoom int, found new zoom by comparing " + (((float) ((Integer) zoom_values.get(zoom)).intValue()) / 100.0f) + " >= " + passedZoomRatio;
                                break;
                            }
                            zoom++;
                        }
                    } else {
                        zoom = 0;
                        while (true) {
                            if (zoom < 0) {
                                break;
                            } else if (((float) ((Integer) zoom_values.get(zoom)).intValue()) / 100.0f <= passedZoomRatio) {
                                msg = "zoom out, found new zoom by comparing " + (((float) ((Integer) zoom_values.get(zoom)).intValue()) / 100.0f) + " <= " + passedZoomRatio;
                                break;
                            } else {
                                zoom--;
                            }
                        }
                    }
                    if (msg != null) {
                        AppLogger.debug(msg);
                    } else {
                        zoom = 0;
                    }
                }
                AppLogger.debug("zoom_ratio is now " + passedZoomRatio);
                AppLogger.debug("    old zoom_factor 0 ratio " + (((float) ((Integer) zoom_values.get(0)).intValue()) / 100.0f));
                AppLogger.debug("    chosen new zoom_factor " + zoom + " ratio " + (((float) ((Integer) zoom_values.get(zoom)).intValue()) / 100.0f));
            }
            // Only an index above 1 survives, capped at zoomLevel; index 0 or 1, or an empty
            // table, gives 0. In the example, index 3 stays 3.
            if (zoom > 1.0f && this.owner.zoomSizes != null && this.owner.zoomSizes.size() != 0) {
                zoom = Math.min(zoom, this.owner.zoomLevel);
            } else {
                zoom = 0;
            }
        } else {
            zoom = 0;
        }
        if (this.owner.zoomSizes.size() == 0) {
            AppLogger.debug("Zoom not supported");
        } else if (this.owner.captureBuilder != null) {
            if (zoom <= this.owner.zoomSizes.size()) {
                try {
                    // The characteristics are fetched again for the current camera id and stored
                    // on the fragment.
                    this.owner.cameraCharacteristics = this.owner.cameraManager.getCameraCharacteristics(String.valueOf(this.owner.cameraId));
                    float scaled_zoom = ((float) ((Integer) this.owner.zoomSizes.get(zoom)).intValue()) / 100.0f;
                    Rect sensor_rect = this.owner.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                    if (sensor_rect != null) {
                        int centerX = sensor_rect.width() / 2;
                        int centerY = sensor_rect.height() / 2;
                        // The crop keeps 1/zoom of each side around the centre. A 4000 × 3000
                        // array at zoom 1.5 gives half sizes 1333 and 1000 and the rect (667, 500,
                        // 3333, 2500).
                        int hwidth = (int) (((double) sensor_rect.width()) / (2.0d * ((double) scaled_zoom)));
                        int hheight = (int) (((double) sensor_rect.height()) / (2.0d * ((double) scaled_zoom)));
                        int left = centerX - hwidth;
                        int right = centerX + hwidth;
                        int top = centerY - hheight;
                        int bottom = centerY + hheight;
                        AppLogger.debug("Zoom: " + scaled_zoom + " hwidth: " + hwidth + " hheight: " + hheight + " sensor_rect left: " + sensor_rect.left + " sensor_rect top: " + sensor_rect.top + " sensor_rect right: " + sensor_rect.right + " sensor_rect bottom: " + sensor_rect.bottom + " left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);
                        Rect cropSensor = new Rect(left, top, right, bottom);
                        // The crop is kept in cropState and also set on the request, before the
                        // updatePreview call below.
                        this.owner.cropState.cropRect = cropSensor;
                        this.owner.captureBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropSensor);
                    }
                } catch (CameraAccessException e) {
                    AppLogger.error("Could not get camera characteristics: " + e.getMessage());
                }
            } else {
                AppLogger.error("invalid zoom value" + zoom);
            }
        }
        this.owner.captureSession = session;
        this.owner.updatePreview();
        // For camera id 2 on a WP7 model, AE is turned off (mode 0) with fixed sensitivity 120 and
        // frame duration 10,000,000 ns (10 ms). updatePreview is called after each change.
        if (this.owner.cameraId == 2 && Build.MODEL.toLowerCase().equals("WP7".toLowerCase())) {
            this.owner.captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
            this.owner.captureBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, 120);
            this.owner.updatePreview();
            this.owner.captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
            this.owner.captureBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 10000000L);
            this.owner.updatePreview();
        }
        // Readiness is set last, after the crop and exposure settings, so FrameNotifyTask passes
        // frames on only after setup has finished. afState 0 also makes CaptureListener start
        // storing exposure values.
        this.owner.afState = 0;
        this.owner.cameraReady = true;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        // Only the readiness flag is cleared here; the device reference stays in place.
        this.owner.cameraReady = false;
    }
}

/*
 * Reacts to the camera device opening, disconnecting or failing, and keeps the owning
 * Camera2Fragment's device reference and readiness flags in step. On open it builds a preview
 * request aimed at both the TextureView surface and the ImageReader surface, so every preview
 * frame also reaches the image listener. It then starts a capture session whose
 * SessionStateCallback finishes setup and marks the camera ready. On disconnect or error the
 * device is closed and the fragment's state is reset, and the nulled cameraDevice makes a later
 * onConfigured return early.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import logging.AppLogger;
import common.DelayedTask;

import java.util.Arrays;

public final class CameraStateCallback extends CameraDevice.StateCallback {
    public final Camera2Fragment owner;

    public CameraStateCallback(Camera2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDisconnected(CameraDevice cd) {
        cd.close();
        // Clearing cameraReady stops FrameNotifyTask from passing frames on, because it checks
        // this flag before doing any work.
        this.owner.cameraReady = false;
        this.owner.previewStarted = false;
        this.owner.cameraDevice = null;
    }

    @Override
    public final void onError(CameraDevice cd, int error) {
        cd.close();
        this.owner.cameraReady = false;
        this.owner.previewStarted = false;
        this.owner.cameraDevice = null;
    }

    @Override
    public final void onOpened(CameraDevice cd) {
        this.owner.cameraDevice = cd;
        try {
            SurfaceTexture texture = this.owner.textureView.getSurfaceTexture();
            texture.setDefaultBufferSize(this.owner.previewSize.getWidth(), this.owner.previewSize.getHeight());
            this.owner.previewSurface = new Surface(texture);
            this.owner.captureBuilder = this.owner.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            this.owner.captureBuilder.addTarget(this.owner.previewSurface);
            this.owner.captureBuilder.addTarget(this.owner.imageReader.getSurface());
            // The model match ignores case. Only camera id 2 on that model skips continuous
            // autofocus, and SessionStateCallback gives the same pair fixed exposure settings
            // instead.
            if (this.owner.cameraId != 2 || !Build.MODEL.toLowerCase().equals("WP7".toLowerCase())) {
                this.owner.captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                this.owner.captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            }
            // The session lists the same two surfaces the request targets, since a request may
            // only target outputs of its session; the session callbacks run on cameraHandler.
            this.owner.cameraDevice.createCaptureSession(Arrays.asList(new Surface[]{this.owner.previewSurface, this.owner.imageReader.getSurface()}), new SessionStateCallback(this.owner), this.owner.cameraHandler);
            // Only a preview that was set up counts as started and is shown.
            this.owner.previewStarted = true;
            this.owner.mainHandler.post(new DelayedTask(this, 19));
        } catch (Exception e) {
            // A failure in any step above, including a null SurfaceTexture, ends here, so
            // previewStarted stays false and no DelayedTask is posted.
            AppLogger.logException();
        }
    }
}

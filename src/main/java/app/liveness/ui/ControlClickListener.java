/*
 * Handles clicks on the swap and light buttons of a NotificationUiFragment. TOGGLE_ACTION moves
 * the LivenessActivity to another camera. Any other action, which the light button uses with value
 * 1, flips the light through the fragment's onCameraSwap. Both paths need the fragment's
 * uiListener, cast to LivenessActivity, and only log an error when it is null.
 */
package app.liveness.ui;

import android.view.View;

import androidx.annotation.NonNull;

import app.camera.Camera2Fragment;
import app.liveness.LivenessActivity;

import common.DelayedTask;

import logging.AppLogger;

public final class ControlClickListener implements View.OnClickListener {

    public final int action;
    public final NotificationUiFragment fragment;

    public ControlClickListener(@NonNull NotificationUiFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case NotificationUiFragment.TOGGLE_ACTION:
                {
                    UiListener listener = fragment.uiListener;
                    if (listener == null) {
                        AppLogger.logError(
                                "BaseUiFragment#UiListener interface is not implemented in Activity");
                    } else {
                        LivenessActivity activity = (LivenessActivity) listener;
                        AppLogger.debug("Click on swap button in parent activity");
                        // The light is turned off in both the fragment UI and the activity before
                        // switching, so the camera that is opened next never starts with the light
                        // on.
                        activity.uiFragment.onCameraSwap(false);
                        activity.setLightState(false);
                        // Step to the previous camera, wrapping around to the last one.
                        if (--activity.cameraId < 0) {
                            activity.cameraId = activity.cameraCount - 1;
                        }
                        activity.cameraSwitched = true;
                        Camera2Fragment camera = activity.cameraFragment;
                        int cameraIndex = activity.cameraId;
                        // A null token removes every pending callback and message on the main
                        // handler, so no queued work runs against the camera that is being closed.
                        camera.mainHandler.removeCallbacksAndMessages(null);
                        // The camera is marked not ready and its flash is cleared before the
                        // device is closed.
                        camera.cameraReady = false;
                        camera.setFlashMode(false);
                        camera.closeCamera();
                        // The pending delayed task is removed from the handler and its reference
                        // cleared, so the field holds no task from the closed camera.
                        DelayedTask pendingTask = camera.pendingDelayedTask;
                        if (pendingTask != null) {
                            camera.mainHandler.removeCallbacks(pendingTask);
                            camera.pendingDelayedTask = null;
                        }
                        // The new index is stored on the camera fragment just before it is
                        // reopened.
                        camera.cameraId = cameraIndex;
                        camera.openCamera();
                    }
                    return;
                }
            default:
                {
                    if (fragment.uiListener == null) {
                        AppLogger.logError(
                                "BaseUiFragment#UiListener interface is not implemented in Activity");
                        return;
                    }
                    // Passes the opposite of the current light state, so each click flips it: with
                    // the light active, the fragment receives false.
                    fragment.onCameraSwap(
                            !((LivenessActivity) fragment.uiListener).isLightActive());
                    return;
                }
        }
    }
}

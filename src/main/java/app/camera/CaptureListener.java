/*
 * Reads each completed preview capture result, logs its exposure figures, and drives shared state
 * on the owning Camera2Fragment. A run of results with unchanged sensor sensitivity is counted in
 * captureStep to detect a settled exposure. The fragment's afState chooses what else happens. In
 * state 0 the latest exposure time, frame duration, aperture and ISO are stored on the fragment,
 * where FrameNotifyTask reads them to build brightness data for the face detector. In state 2 the
 * listener waits for autofocus to settle, posts a CallbackExecutor with the outcome and sets
 * afState back to 0.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.model.CallbackExecutor;

import java.text.DecimalFormat;

import logging.AppLogger;

public final class CaptureListener extends CameraCaptureSession.CaptureCallback {
    /**
     * AF state of the previous result, -1 before any result arrives; it lets state 2 react only
     * when the AF state changes.
     */
    public int lastAfState = -1;
    public final Camera2Fragment owner;

    public CaptureListener(Camera2Fragment camera2Fragment) {
        this.owner = camera2Fragment;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        Integer iso = result.get(CaptureResult.SENSOR_SENSITIVITY);
        Long exposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        Long frameDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION);
        Float aperture = result.get(CaptureResult.LENS_APERTURE);
        StringBuilder builder = new StringBuilder();
        if (iso != null) {
            builder.append("iso: ");
            builder.append(iso);
        }
        if (exposureTime != null) {
            builder.append(" | exposure time: ");
            // Holds seconds: 33,333,333 ns gives about 0.0333.
            double millisec = ((double) exposureTime.longValue()) / 1.0E9d;
            // Above 0.1 s the time prints as seconds with one decimal, so 500,000,000 ns gives
            // 0.5s. Shorter times print as a rounded reciprocal: 0.0333 s gives 1 / 0.0333 + 0.5 =
            // 30.5, truncated to 1/30s.
            if (exposureTime.longValue() > 100000000) {
                builder.append(new DecimalFormat("#.#").format(millisec) + "s");
            } else {
                builder.append(" 1/" + (((int) ((1.0d / millisec) + 0.5d)) + "s"));
            }
        }
        if (afState != null) {
            builder.append(" | af: ");
            builder.append(afState);
        }
        if (aperture != null) {
            builder.append(" | aperture: ");
            builder.append(aperture);
        }
        AppLogger.debug(builder.toString());
        // captureStep counts consecutive results with the same ISO. With ISO 100 on five results
        // in a row, the first resets it to 0 (when lastSensitivity differed) and the rest raise it
        // to 1, 2, 3 and 4, so the fifth logs exposure completed. A missing ISO resets both values
        // to 0.
        if (iso == null || iso.intValue() != this.owner.lastSensitivity) {
            this.owner.lastSensitivity = iso != null ? iso.intValue() : 0;
            this.owner.captureStep = 0;
        } else {
            this.owner.captureStep++;
            if (this.owner.captureStep > 3) {
                AppLogger.debug("exposure completed");
            }
            this.owner.lastSensitivity = iso;
        }
        if (!(this.owner.afState == 2)) {
            boolean isConverged = aeState == null || aeState.intValue() != CaptureResult.CONTROL_AE_STATE_SEARCHING;
            if (!isConverged) {
                AppLogger.debug("Camera is focusing");
            }
        }
        switch (this.owner.afState) {
            case 0:
                if (exposureTime != null) {
                    // Stored in seconds, the unit FrameNotifyTask feeds into its log2 time value.
                    this.owner.exposureTime = ((float) exposureTime.longValue()) / 1.0E9f;
                }
                if (aperture != null) {
                    this.owner.aperture = aperture.floatValue();
                }
                if (iso != null) {
                    this.owner.iso = iso.intValue();
                }
                if (frameDuration != null) {
                    this.owner.frameDuration = ((float) frameDuration.longValue()) / 1.0E9f;
                    AppLogger.debug("mFrameDuration: " + this.owner.frameDuration);
                    break;
                }
                break;
            case 1:
                if (afState != null) {
                    boolean isConverged2 = CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState.intValue() || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState.intValue();
                    if (isConverged2 && aeState != null) {
                        aeState.intValue();
                    }
                }
                break;
            case 2:
                // A PASSIVE_SCAN result, a repeat of the previous AF state, or any state other
                // than the locked or passive-focused ones leaves afState at 2, so the check runs
                // again on the next result.
                if (afState == null || afState.intValue() != CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN) {
                    if (afState != null) {
                        if (afState.intValue() != this.lastAfState) {
                            if ((afState.intValue() != CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED && afState.intValue() != CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) && afState.intValue() != CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED) {
                                break;
                            }
                            // FOCUSED_LOCKED or PASSIVE_FOCUSED reports success and
                            // NOT_FOCUSED_LOCKED reports failure. Either way afState returns to 0,
                            // so this path posts no further callbacks and case 0 resumes storing
                            // exposure values.
                            if (afState.intValue() == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || afState.intValue() == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED) {
                                this.owner.mainHandler.post(new CallbackExecutor(2, this.owner, true));
                                this.owner.afState = 0;
                                break;
                            } else if (afState.intValue() == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                                this.owner.mainHandler.post(new CallbackExecutor(2, this.owner, false));
                                this.owner.afState = 0;
                                break;
                            }
                        } else {
                            break;
                        }
                    } else {
                        // A result with no AF state is treated as a successful focus.
                        this.owner.mainHandler.post(new CallbackExecutor(2, this.owner, true));
                        this.owner.afState = 0;
                        break;
                    }
                }
                break;
        }
        // lastAfState is updated after the switch, so case 2 compares each result against the
        // previous one rather than itself.
        if (afState != null && afState.intValue() != this.lastAfState) {
            this.lastAfState = afState.intValue();
        }
    }
}

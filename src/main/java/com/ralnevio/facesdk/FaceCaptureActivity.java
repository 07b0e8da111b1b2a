/*
 * Runs a face capture screen on top of LivenessActivity, supplying tuning values (fixed or read
 * from Settings) and turning each session outcome into a ChannelHelper result passed to
 * notifyClientAndFinish. Camera errors are not sent at once: showUnavailableState stores them in
 * pendingResult, and a later back press or UI event delivers that stored result instead of a
 * cancel. Captured data goes to a DispatchRunnable on a one-off worker thread, while timeouts and
 * session start failures end the activity with an error straight away. onCreate reads the
 * recording flag from the launching intent and adds a processing fragment into the custom layout
 * container.
 */
package com.ralnevio.facesdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.capture.CameraError;
import app.capture.SessionError;
import app.capture.SessionState;
import app.dispatch.DispatchRunnable;
import app.liveness.LivenessActivity;
import app.liveness.ui.NotificationUiFragment;
import app.liveness2.LivenessProcessingFragment;
import app.model.ChannelHelper;

import com.IxleVio.Attendance.R;

import face.errors.ModuleException;

import scansettings.Settings;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FaceCaptureActivity extends LivenessActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set only by showUnavailableState and read by onUiEvent and onBackPressed, so a camera
     * failure is reported instead of a plain cancel; otherwise it stays null.
     */
    public ChannelHelper pendingResult;

    @Override
    public final Float getHoldStillTimeout() {
        // A null holdStillTimeout falls back to 1.5, while a configured value such as 3.0 is
        // returned unchanged.
        Float f = ((Settings) configuration).holdStillTimeout;
        return f == null ? Float.valueOf(1.5f) : f;
    }

    @Override
    public final Integer getMessageQueueSize() {
        return 1;
    }

    @Override
    public final Integer getMinBrightness() {
        return -100000;
    }

    @Override
    public final Float getMinHoldStillFraction() {
        return Float.valueOf(2.0f);
    }

    @Override
    public final Float getNormalTimeout() {
        // Unlike getHoldStillTimeout, there is no fallback here, so a null setting is returned as
        // null.
        return ((Settings) configuration).normalTimeout;
    }

    @Override
    public final String getRequestId() {
        // Each call makes a new random UUID, so two calls return different ids.
        return UUID.randomUUID().toString();
    }

    @Override
    public final String getServiceUrl() {
        return null;
    }

    @Override
    public final boolean isStreaming() {
        return false;
    }

    @Override
    public final boolean isVideoRecordingEnabled() {
        return true;
    }

    @Override
    public final void onComplete() {
        ModuleException moduleException = new ModuleException(SessionError.TIMEOUT, 0);
        ChannelHelper faceResultEvent = new ChannelHelper(0);
        faceResultEvent.error = moduleException;
        notifyClientAndFinish(faceResultEvent);
    }

    @Override
    public final void onData(String image, String key, byte[] data) {
        super.onData(image, key, data);
        // The flag is set before execute, so the executor's happens-before ordering makes it
        // visible to the runnable when it runs.
        captureManager.session.finished = true;
        // A new single-thread executor is made per call; calling shutdown right after execute
        // still lets the queued task finish, and then the thread ends.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        DispatchRunnable dispatchRunnable = new DispatchRunnable(19, this, image);
        newSingleThreadExecutor.execute(dispatchRunnable);
        newSingleThreadExecutor.shutdown();
    }

    @Override
    public final void onEvent(String key, byte[] data) {
        // Every event key is reported as a TIMEOUT error, as in onComplete, and the activity
        // finishes.
        ModuleException moduleException = new ModuleException(SessionError.TIMEOUT, 0);
        ChannelHelper faceResultEvent = new ChannelHelper(0);
        faceResultEvent.error = moduleException;
        notifyClientAndFinish(faceResultEvent);
    }

    @Override
    public final void onMessage(String key, byte[] data) {
    }

    @Override
    public final void onCameraStarted(boolean started) {
        super.onCameraStarted(started);
        // When a session starts, capture is held inactive and only the swap button's visibility is
        // set; the activity keeps running.
        if (startNewSession()) {
            this.isCaptureActive = false;
            NotificationUiFragment notificationUiFragment = this.uiFragment;
            View view = notificationUiFragment.swapButton;
            // A null swapButton is skipped, so visibility is left untouched.
            if (view != null) {
                view.setVisibility(((Settings) configuration).isSwapButtonVisible ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            return;
        }
        // Reached only when startNewSession returns false.
        ModuleException moduleException = new ModuleException(SessionError.SESSION_START_FAILED, 0);
        ChannelHelper faceResultEvent = new ChannelHelper(0);
        faceResultEvent.error = moduleException;
        notifyClientAndFinish(faceResultEvent);
    }

    @Override
    public final void onUiEvent() {
        super.onUiEvent();
        // A stored camera error takes precedence; without one, leaving through this UI event
        // counts as a user cancel.
        ChannelHelper faceResultEvent = this.pendingResult;
        if (faceResultEvent != null) {
            notifyClientAndFinish(faceResultEvent);
            return;
        }
        ModuleException moduleException = new ModuleException(SessionError.CANCEL, 0);
        ChannelHelper faceResultEvent2 = new ChannelHelper(0);
        faceResultEvent2.error = moduleException;
        notifyClientAndFinish(faceResultEvent2);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, then the same stored-error-or-cancel choice as onUiEvent
        // is applied.
        ChannelHelper faceResultEvent = this.pendingResult;
        if (faceResultEvent != null) {
            notifyClientAndFinish(faceResultEvent);
            return;
        }
        ModuleException moduleException = new ModuleException(SessionError.CANCEL, 0);
        ChannelHelper faceResultEvent2 = new ChannelHelper(0);
        faceResultEvent2.error = moduleException;
        notifyClientAndFinish(faceResultEvent2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to true, so recording is on unless the caller passes false;
            // a null intent leaves recording as the base class set it.
            this.recording = intent.getBooleanExtra("DoRecordLiveness", true);
        }
        LivenessProcessingFragment livenessProcessingFragment = new LivenessProcessingFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Adds the processing fragment, with no tag, into the uiCustomLayout container on every
        // create, including re-creation from a saved bundle.
        BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
        backStackRecord.doAddOp(R.id.uiCustomLayout, livenessProcessingFragment, null, 2);
        backStackRecord.commitInternal(true);
    }

    @Override
    public final void setSessionState(SessionState sessionState) {
    }

    @Override
    public final void showUnavailableState(CameraError cameraError) {
        super.showUnavailableState(cameraError);
        // Only CAMERA_NOT_AVAILABLE maps to its own error; every other CameraError value is stored
        // as CAMERA_NO_PERMISSION. Nothing is sent yet, because the result waits for a back press
        // or UI event.
        if (cameraError == CameraError.CAMERA_NOT_AVAILABLE) {
            ModuleException moduleException = new ModuleException(SessionError.CAMERA_NOT_AVAILABLE, 0);
            ChannelHelper faceResultEvent = new ChannelHelper(0);
            faceResultEvent.error = moduleException;
            this.pendingResult = faceResultEvent;
            return;
        }
        ModuleException moduleException2 = new ModuleException(SessionError.CAMERA_NO_PERMISSION, 0);
        ChannelHelper faceResultEvent2 = new ChannelHelper(0);
        faceResultEvent2.error = moduleException2;
        this.pendingResult = faceResultEvent2;
    }
}

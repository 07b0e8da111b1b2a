/*
 * Handles clicks on the retry and close buttons of a BaseUiFragment. The action fixed at
 * construction picks the branch. RETRY_ACTION restarts the liveness session on the host
 * LivenessCaptureActivity, and any other value asks that activity to cancel. Both paths need the
 * fragment's uiListener, which BaseFragment.onAttach sets; when it is null they only log an error.
 */
package app.liveness.ui;

import android.content.Context;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import app.capture.SessionState;
import app.liveness2.LivenessController;
import app.liveness2.ProcessingStage;
import app.liveness2.SectorProgressView;

import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.view.FaceAreaView;

import logging.AppLogger;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final BaseUiFragment fragment;

    public ButtonClickListener(@NonNull BaseUiFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case BaseUiFragment.RETRY_ACTION:
                {
                    UiListener listener = fragment.uiListener;
                    if (listener == null) {
                        AppLogger.logError(
                                "BaseUiFragment#UiListener interface is not implemented in Activity");
                    } else {
                        // The listener must be a LivenessCaptureActivity; an activity that
                        // implements UiListener but is another class throws ClassCastException.
                        LivenessCaptureActivity activity = (LivenessCaptureActivity) listener;
                        // The state goes to RETRY first, and moves to PREPARING only after the
                        // overlay and activity.stageData are cleared.
                        LivenessCaptureActivity.notifyClient(SessionState.RETRY, activity.pendingResult);
                        AppLogger.debug("Restart liveness session");
                        // The stop reason is reset to 0 and the swap button is re-enabled, so the
                        // new session does not start in a stopped state.
                        activity.stopReason = 0;
                        View retryView = activity.uiFragment.swapButton;
                        if (retryView != null) {
                            retryView.setEnabled(true);
                        }
                        // Reset the face area overlay to its initial state.
                        FaceAreaView faceAreaView = activity.viewBinding.faceOverlayLayout;
                        // The face rect and all oval rects are nulled so no shape from the
                        // previous session stays on screen. The border stays visible, while every
                        // sector view is hidden.
                        faceAreaView.animationView.faceRect = null;
                        faceAreaView.borderView.setOvalRectF(null);
                        faceAreaView.borderView.setVisibility(View.VISIBLE);
                        for (SectorProgressView sector : faceAreaView.sectorViews) {
                            sector.setVisibility(View.INVISIBLE);
                            sector.setOvalRectF(null);
                        }
                        faceAreaView.activeSectorView.setOvalRectF(null);
                        faceAreaView.activeSectorView.setVisibility(View.INVISIBLE);
                        // The stage goes back to normal before invalidate, so the redraw uses the
                        // reset state.
                        faceAreaView.stage = ProcessingStage.eFL_ProcessingStage_Normal;
                        faceAreaView.invalidate();
                        activity.stageData = null;
                        LivenessCaptureActivity.notifyClient(SessionState.PREPARING, activity.pendingResult);
                        LivenessController controller = activity.livenessClient;
                        String sessionId = activity.getRequestId();
                        // Brightness is the 0 to 255 system setting scaled to percent and
                        // truncated. For example, 128 gives 128 / 255.0 * 100 = 50.19, so 50. A
                        // missing setting returns -1, and -0.39 truncates to 0. A null context
                        // gives -1. Battery is the capacity property in percent. The session id
                        // comes from getRequestId.
                        Context applicationContext = activity.getApplicationContext();
                        // Screen brightness in percent and battery level go with the new session.
                        controller.startLiveness(
                                applicationContext != null
                                        ? (int) (Settings.System.getInt(
                                                applicationContext.getContentResolver(),
                                                "screen_brightness", -1) / 255.0 * 100.0)
                                        : -1,
                                ((BatteryManager) activity.getApplicationContext()
                                        .getSystemService("batterymanager"))
                                        .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY),
                                sessionId);
                        // After the restart the UI and camera frames are shown again and the
                        // custom layout is hidden, followed by a redraw of the overlay.
                        activity.viewBinding.uiFrameLayout.setVisibility(View.VISIBLE);
                        activity.viewBinding.cameraFrameLayout.setVisibility(View.VISIBLE);
                        activity.viewBinding.uiCustomLayout.setVisibility(View.INVISIBLE);
                        activity.viewBinding.faceOverlayLayout.invalidate();
                    }
                    return;
                }
            default:
                {
                    // CLOSE_ACTION, and any other action, calls onCancelClicked() on the activity.
                    UiListener listener = fragment.uiListener;
                    if (listener == null) {
                        AppLogger.logError(
                                "BaseUiFragment#UiListener interface is not implemented in Activity");
                    } else {
                        ((LivenessCaptureActivity) listener).onCancelClicked();
                    }
                    return;
                }
        }
    }
}

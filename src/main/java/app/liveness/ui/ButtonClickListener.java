package app.liveness.ui;

import android.content.Context;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import app.capture.SessionState;
import app.common.AppLogger;
import app.liveness2.LivenessController;
import app.liveness2.ProcessingStage;
import app.liveness2.SectorProgressView;

import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.view.FaceAreaView;

import java.util.ArrayList;

/**
 * Handles the retry and close buttons. Any action other than RETRY_ACTION behaves as close.
 */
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
                    // uiListener is null after onDetach or when the activity does not implement
                    // UiListener. The click is then only logged.
                    if (listener == null) {
                        AppLogger.logError(
                                "BaseUiFragment#UiListener interface is not implemented in Activity");
                    } else {
                        // The listener must be a LivenessCaptureActivity, or the cast throws
                        // ClassCastException.
                        LivenessCaptureActivity activity = (LivenessCaptureActivity) listener;
                        // The state goes to RETRY first, and moves to PREPARING only after the
                        // overlay and activity.D are cleared.
                        LivenessCaptureActivity.N(SessionState.RETRY, activity.R);
                        AppLogger.logDebug("Restart liveness session");
                        activity.d = 0;
                        View retryView = activity.t.d;
                        if (retryView != null) {
                            retryView.setEnabled(true);
                        }
                        // Reset the face area overlay to its initial state.
                        FaceAreaView faceAreaView = activity.L.g;
                        faceAreaView.a.a = null;
                        faceAreaView.b.setOvalRectF(null);
                        faceAreaView.b.setVisibility(View.VISIBLE);
                        // Every sector is hidden and loses its oval, so the new session starts
                        // with no progress shown.
                        for (SectorProgressView sector : (ArrayList<SectorProgressView>) faceAreaView.c) {
                            sector.setVisibility(View.INVISIBLE);
                            sector.setOvalRectF(null);
                        }
                        faceAreaView.d.setOvalRectF(null);
                        faceAreaView.d.setVisibility(View.INVISIBLE);
                        faceAreaView.A = ProcessingStage.eFL_ProcessingStage_Normal;
                        faceAreaView.invalidate();
                        activity.D = null;
                        LivenessCaptureActivity.N(SessionState.PREPARING, activity.R);
                        LivenessController controller = activity.T;
                        String sessionId = activity.z();
                        // screen_brightness runs from 0 to 255, so 128 gives 128/255*100 = 50.2,
                        // truncated to 50. A missing setting gives -1/255*100 = -0.39, truncated
                        // to 0. A null context sends -1.
                        Context applicationContext = activity.getApplicationContext();
                        // Screen brightness in percent and battery level go with the new session.
                        controller.startSession(
                                applicationContext != null
                                        ? (int) (Settings.System.getInt(
                                                applicationContext.getContentResolver(),
                                                "screen_brightness", -1) / 255.0 * 100.0)
                                        : -1,
                                ((BatteryManager) activity.getApplicationContext()
                                        .getSystemService("batterymanager"))
                                        .getIntProperty(4),
                                sessionId);
                        activity.L.l.setVisibility(View.VISIBLE);
                        activity.L.d.setVisibility(View.VISIBLE);
                        activity.L.i.setVisibility(View.INVISIBLE);
                        activity.L.g.invalidate();
                    }
                    return;
                }
            default:
                {
                    // CLOSE_ACTION, and any other action, calls R() on the activity.
                    UiListener listener = fragment.uiListener;
                    if (listener == null) {
                        AppLogger.logError(
                                "BaseUiFragment#UiListener interface is not implemented in Activity");
                    } else {
                        ((LivenessCaptureActivity) listener).R();
                    }
                    return;
                }
        }
    }
}

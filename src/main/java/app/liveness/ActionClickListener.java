/*
 * Handles both onboarding buttons by kind on the liveness screen. The start path hides the
 * onboarding layer, tells the client it is preparing, reads the device state and opens the
 * transaction, in that order.
 */
package app.liveness;

import android.content.Context;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;

import app.capture.SessionState;
import app.core.CallbackDispatcher;

import com.ralnevio.facesdk.LivenessCaptureActivity;

/**
 * The liveness onboarding screen's buttons; both stop its theme observer. Kind 0 (close) cancels
 * the check. Kind 1 (start) hides the screen and opens a transaction on the face service, sending
 * the screen brightness and battery level in percent.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final LivenessCaptureActivity activity;
    public final CallbackDispatcher themeObserver;
    public final int kind;

    public ActionClickListener(LivenessCaptureActivity activity, CallbackDispatcher themeObserver, int kind) {
        this.activity = activity;
        this.themeObserver = themeObserver;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The observer is removed first on both paths, so the theme stops restyling the onboarding
        // screen once either button is pressed.
        AppServices.getInstance().getController().getUiStateData().removeObserver(themeObserver);
        if (kind == 0) {
            activity.onCancelClicked();
            return;
        }
        activity.viewBinding.startLayout.root.setVisibility(View.GONE);
        // The client hears the PREPARING state before the transaction request goes out.
        LivenessCaptureActivity.notifyClient(SessionState.PREPARING, activity.pendingResult);
        Context context = activity.getApplicationContext();
        // 0 to 255 gives 0 to 100; a missing setting gives 0.
        int brightness = (int) (Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1) / 255.0 * 100.0);
        // The capacity property is already a percentage, so it needs no scaling.
        int battery = ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        activity.livenessClient.startLiveness(brightness, battery, activity.getRequestId());
    }
}

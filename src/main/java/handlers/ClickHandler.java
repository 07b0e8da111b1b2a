package handlers;

import android.view.View;

import app.liveness.LivenessActivity;

/**
 * The exit button of the camera-unavailable overlay: kind 3, the only kind made, closes the screen
 * the way its close button does, which reports the stored camera error.
 */
public final class ClickHandler implements View.OnClickListener {

    public final LivenessActivity activity;

    public ClickHandler(LivenessActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onUiEvent();
    }
}

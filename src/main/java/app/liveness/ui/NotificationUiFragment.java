/*
 * The base for the camera screen UI. onCreateView inflates the subclass layout, finds the swap,
 * light, notification and root views, and shows a localized preparing message. It then wires the
 * click listeners and observes the controller's UI state with stateObserver. Later calls change
 * the views: onCameraSwap passes the light state to the LivenessActivity, showHint sets the hint,
 * and setLightVisible shows or hides the light button.
 */
package app.liveness.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.click.ActionClickListener;
import app.core.CallbackDispatcher;
import app.liveness.AppServices;
import app.liveness.LivenessActivity;
import app.theme.ThemeResolver;

import com.IxleVio.Attendance.R;
import com.ralnevio.facesdk.view.NotificationTextView;

import logging.AppLogger;

public abstract class NotificationUiFragment extends BaseFragment<LivenessUiListener> {

    /**
     * Matched in ControlClickListener for the swap button. The light button uses 1, which takes
     * the default branch there.
     */
    public static final int TOGGLE_ACTION = 0;

    public View lightButton;
    public View swapButton;
    public ThemeResolver uiStyle;

    public TextView notificationView;
    public View closeButton;
    /**
     * Created once per fragment, so every onCreateView registers this same observer instance.
     */
    public final CallbackDispatcher stateObserver = new CallbackDispatcher(this, 22);

    public void onStateReset() {}

    @Override
    @CallSuper
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(this.getLayoutId(), container, false);

        if (view != null) {
            this.swapButton = this.findSwapButton(view);
            this.lightButton = this.findLightButton(view);

            // findNotificationView must return a view here, because setText is called on the
            // result directly.
            final TextView tv = this.notificationView = this.findNotificationView(view);
            AppServices.getInstance();
            // Uses the presenter set in BaseFragment.onAttach, which the fragment lifecycle runs
            // before onCreateView.
            tv.setText(
                    AppServices.getLocalizedString(
                            view.getContext(),
                            this.presenter,
                            R.string.faceLivenessCameraLayoutPreparingService));
            this.closeButton = this.findRootView(view);
        }

        // The root view is looked up again, even when inflation returned null, and gets the same
        // ActionClickListener code that BaseUiFragment uses.
        View root = this.findRootView(view);
        if (root != null) root.setOnClickListener(new ActionClickListener(this, 4));

        if (this.swapButton != null)
            this.swapButton.setOnClickListener(new ControlClickListener(this, TOGGLE_ACTION));

        if (this.lightButton != null)
            this.lightButton.setOnClickListener(new ControlClickListener(this, 1));

        // Observing with the fragment as LifecycleOwner stops the updates once the fragment is
        // destroyed.
        AppServices.getInstance().getController().getUiStateData().observe(this, this.stateObserver);
        return view;
    }

    @Override
    @CallSuper
    public final void onPause() {
        super.onPause();
    }

    /**
     * Passes the light state to the activity. DefaultUiFragment calls this first and then updates
     * the light button image.
     */
    public void onCameraSwap(boolean lightOn) {
        UiListener listener = this.uiListener;
        if (listener == null) {
            AppLogger.logError("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        ((LivenessActivity) listener).setLightState(lightOn);
    }

    /**
     * Does nothing by default; DefaultUiFragment overrides it to apply light or dark styling.
     */
    public void applyTheme(boolean lightTheme) {}

    /**
     * Takes a View visibility constant and does nothing when the layout has no light button.
     */
    public final void setLightVisible(int visibility) {
        if (this.lightButton == null) return;
        this.lightButton.setVisibility(visibility);
    }

    /**
     * A NotificationTextView receives the text through setHintText. A plain TextView gets the text
     * set and is also made visible.
     */
    public final void showHint(@NonNull String text) {
        if (this.notificationView == null) {
            return;
        }
        if (this.notificationView instanceof NotificationTextView)
            ((NotificationTextView) this.notificationView).setHintText(text);
        else {
            this.notificationView.setText(text);
            this.notificationView.setVisibility(View.VISIBLE);
        }
    }

    public abstract View findLightButton(@NonNull View root);

    public abstract TextView findNotificationView(@NonNull View root);

    public abstract int getLayoutId();

    public abstract View findSwapButton(@NonNull View root);
}

/*
 * A concrete NotificationUiFragment built on the default layout. Its finders look up views by id
 * and keep them in fields. onCameraSwap uses those fields to swap the light button image, and
 * applyTheme uses them to tint buttons, style the hint label and choose its background. applyTheme
 * picks light or dark style keys from uiStyle, and the background is posted to the hint view
 * through a DispatchRunnable.
 */
package app.liveness.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.capture.ScreenComponent;
import app.capture.ScreenStyleKey;
import app.capture.ScreenViewId;
import app.dispatch.DispatchRunnable;
import app.graphics.DrawableHelper;

import com.IxleVio.Attendance.R;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

public class DefaultUiFragment extends NotificationUiFragment {

    public View swapCameraButton;
    public View lightToggleButton;
    public View exitButton;
    public TextView notificationTextView;

    @Override
    public final void onStateReset() {}

    @NonNull
    @Override
    public final View findRootView(@NonNull View view) {
        // The exit button serves as the root view. NotificationUiFragment stores it as closeButton
        // and gives it an ActionClickListener.
        this.exitButton = view.findViewById(R.id.exitBtn);
        return exitButton;
    }

    @Nullable
    @Override
    public final View findSwapButton(@NonNull View view) {
        this.swapCameraButton = view.findViewById(R.id.swapCameraBtn);
        return swapCameraButton;
    }

    @Nullable
    @Override
    public final View findLightButton(@NonNull View view) {
        this.lightToggleButton = view.findViewById(R.id.lightBtn);
        return lightToggleButton;
    }

    @NonNull
    @Override
    public final TextView findNotificationView(@NonNull View view) {
        this.notificationTextView = view.findViewById(R.id.notificationTv);
        return notificationTextView;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.facesdk_fragment_default_ui;
    }

    @Override
    public final void onCameraSwap(boolean lightState) {
        super.onCameraSwap(lightState);
        // Only an ImageButton gets the image, and only while a context exists, because
        // Fragment.getResources throws when the fragment is not attached.
        if (lightToggleButton != null
                && lightToggleButton instanceof ImageButton
                && this.getContext() != null) {
            // true selects the light-on button image and false the light-off image.
            this.uiStyle.applyButtonImage(
                    (ImageButton) this.lightToggleButton,
                    this.getResources(),
                    lightState
                            ? ScreenComponent.CAMERA_SCREEN_LIGHT_ON_BUTTON
                            : ScreenComponent.CAMERA_SCREEN_LIGHT_OFF_BUTTON);
        }
    }

    @Override
    public final void applyTheme(boolean lightActive) {

        @ColorInt
        int toolbarTint =
                this.uiStyle.getColor(
                        lightActive
                                ? ScreenStyleKey.CAMERA_SCREEN_LIGHT_TOOLBAR_TINT
                                : ScreenStyleKey.CAMERA_SCREEN_DARK_TOOLBAR_TINT,
                        this.getResources());

        if (this.exitButton != null && this.exitButton instanceof ImageButton) {
            ((ImageButton) this.exitButton).setColorFilter(toolbarTint, PorterDuff.Mode.SRC_ATOP);
        }

        if (this.swapCameraButton != null && this.swapCameraButton instanceof ImageButton) {
            ((ImageButton) this.swapCameraButton)
                    .setColorFilter(toolbarTint, PorterDuff.Mode.SRC_ATOP);
        }

        if (this.lightToggleButton != null && this.lightToggleButton instanceof ImageButton) {
            ((ImageButton) this.lightToggleButton)
                    .setColorFilter(toolbarTint, PorterDuff.Mode.SRC_ATOP);
        }

        final Context context = this.getContext();

        @ColorInt
        int textColor =
                this.uiStyle.getColor(
                        lightActive
                                ? ScreenStyleKey.CAMERA_SCREEN_FRONT_HINT_LABEL_TEXT
                                : ScreenStyleKey.CAMERA_SCREEN_BACK_HINT_LABEL_TEXT,
                        this.getResources());

        if (this.notificationTextView != null) {

            this.uiStyle.applyLabelFont(
                    ScreenViewId.CAMERA_SCREEN_HINT_LABEL,
                    this.getContext(),
                    this.notificationTextView);

            this.notificationTextView.setTextColor(textColor);
        }

        if (context != null) {

            // With lightActive the dark default background is used, otherwise the white one. The
            // style key is chosen by the same flag.
            final Drawable drawable =
                    lightActive
                            ? ContextCompat.getDrawable(
                                    context, R.drawable.facesdk_notification_view_background_dark)
                            : ContextCompat.getDrawable(
                                    context, R.drawable.facesdk_notification_view_background_white);

            final Resources res = this.getResources();
            final ScreenStyleKey key =
                    lightActive
                            ? ScreenStyleKey.CAMERA_SCREEN_FRONT_HINT_LABEL_BACKGROUND
                            : ScreenStyleKey.CAMERA_SCREEN_BACK_HINT_LABEL_BACKGROUND;

            // A styled override either replaces the default background or tints it.
            Drawable background = drawable;
            // Resolution order is as follows. A drawable in drawableOverrides replaces the default
            // outright. Otherwise a resource id in resourceOverrides is checked. A colour resource
            // tints the default. A drawable resource replaces the default untinted by leaving the
            // labelled block. Any other type, or a NotFoundException, uses the stored integer
            // itself as the tint colour. With no entry at all the default stays untinted.
            resolve:
            if (drawable != null && res != null) {
                Drawable override = (Drawable) this.uiStyle.drawableOverrides.get(key);
                if (override != null) {
                    background = override;
                } else {
                    Integer resId = (Integer) this.uiStyle.resourceOverrides.get(key);
                    if (resId != null) {
                        int color = resId;
                        try {
                            final String typeName = res.getResourceTypeName(resId);
                            if (typeName.equals("color")) {
                                color = res.getColor(resId.intValue());
                            } else if (typeName.equals("drawable")) {
                                background = ResourcesCompat.getDrawable(res, resId, null);
                                break resolve;
                            }
                        } catch (Resources.NotFoundException ignored) {
                        }
                        DrawableHelper.setTint(background, color);
                    }
                }
            } else {
                // With no default drawable or no resources, a null background is posted.
                background = null;
            }

            if (this.notificationTextView != null) {
                // Posting runs the update on the view's UI thread queue after the current work,
                // and only when the hint view exists.
                this.notificationTextView.post(
                        new DispatchRunnable(27, this, background));
            }
        }
    }
}

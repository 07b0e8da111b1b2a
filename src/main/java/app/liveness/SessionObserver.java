/*
 * One Observer class serves two LiveData streams, and the kind decides how value is cast. It must
 * be registered on the matching stream: kind 0 on the theme stream, any other kind on the
 * JSONObject stream, or the cast throws.
 */
package app.liveness;

import androidx.lifecycle.Observer;

import app.capture.ScreenStyleKey;
import app.theme.ThemeResolver;

import com.ralnevio.common.customization.CustomizationViews;
import com.ralnevio.facesdk.view.FaceAreaView;

import org.json.JSONObject;

/**
 * The capture screen's observers: kind 0 colours the oval's border and sectors from the theme, kind
 * 1 builds the customization layers from their JSON (null clears them).
 */
public final class SessionObserver implements Observer<Object> {

    public final LivenessActivity activity;
    public final int kind;

    public SessionObserver(LivenessActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            ThemeResolver theme = (ThemeResolver) value;
            FaceAreaView faceArea = activity.viewBinding.faceOverlayLayout;
            // The three style keys map to the area's border, active border and sector colours;
            // this code only stores them on the area and does not ask for a redraw.
            faceArea.defaultBorderColor = theme.getColor(ScreenStyleKey.CAMERA_SCREEN_STROKE_NORMAL, activity.getResources());
            faceArea.activeBorderColor = theme.getColor(ScreenStyleKey.CAMERA_SCREEN_STROKE_ACTIVE, activity.getResources());
            faceArea.sectorColor = theme.getColor(ScreenStyleKey.CAMERA_SCREEN_SECTOR_ACTIVE, activity.getResources());
        } else {
            // Any kind other than 0 lands here, passing both the front and back customization
            // layouts along with the JSON.
            CustomizationViews.applyCustomization(activity.viewBinding.uiCustomizationLayout,
                    activity.viewBinding.uiCustomizationBackLayout, (JSONObject) value, null);
        }
    }
}

/*
 * An immutable holder of the capture layout's views, built once with every view already looked up,
 * so screens read fields instead of calling findViewById. It nests StartLayoutBinding for the
 * onboarding layer and a DetectRequest for the unavailable overlay.
 */
package app.liveness2;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.DetectRequest;

import com.ralnevio.facesdk.animation.AnimationSurfaceView;
import com.ralnevio.facesdk.view.FaceAreaView;

/**
 * The views of the capture screen's layout, facesdk_activity_face_capture. The unavailable overlay
 * is a holder of its root (primary), exit button (secondary), details (tertiary) and title
 * (quaternary).
 */
public final class FaceCaptureBinding {
    public final ConstraintLayout rootView;
    /**
     * The surface whose fadeOut uses EndActionListener kind 9.
     */
    public final AnimationSurfaceView animationSurface;
    public final ConstraintLayout cameraConstraintLayout;
    public final FrameLayout cameraFrameLayout;
    public final ConstraintLayout rootLayout;
    public final LinearLayout copyrightLayout;
    /**
     * The oval area whose border and sector colours SessionObserver kind 0 sets, and whose
     * indicator EndActionListener shows in the expanded oval.
     */
    public final FaceAreaView faceOverlayLayout;
    /**
     * The onboarding layer, whose root the start button hides.
     */
    public final StartLayoutBinding startLayout;
    public final FrameLayout uiCustomLayout;
    /**
     * The back and front customization layers that SessionObserver kind 1 hands to
     * CustomizationViews together.
     */
    public final ConstraintLayout uiCustomizationBackLayout;
    public final ConstraintLayout uiCustomizationLayout;
    public final FrameLayout uiFrameLayout;
    public final DetectRequest unavailableLayout;

    public FaceCaptureBinding(ConstraintLayout rootView, AnimationSurfaceView animationSurface,
            ConstraintLayout cameraConstraintLayout, FrameLayout cameraFrameLayout, ConstraintLayout rootLayout,
            LinearLayout copyrightLayout, FaceAreaView faceOverlayLayout, StartLayoutBinding startLayout,
            FrameLayout uiCustomLayout, ConstraintLayout uiCustomizationBackLayout,
            ConstraintLayout uiCustomizationLayout, FrameLayout uiFrameLayout, DetectRequest unavailableLayout) {
        // Each field takes the argument in the same position, and no view is checked for null, so
        // the caller must pass every view.
        this.rootView = rootView;
        this.animationSurface = animationSurface;
        this.cameraConstraintLayout = cameraConstraintLayout;
        this.cameraFrameLayout = cameraFrameLayout;
        this.rootLayout = rootLayout;
        this.copyrightLayout = copyrightLayout;
        this.faceOverlayLayout = faceOverlayLayout;
        this.startLayout = startLayout;
        this.uiCustomLayout = uiCustomLayout;
        this.uiCustomizationBackLayout = uiCustomizationBackLayout;
        this.uiCustomizationLayout = uiCustomizationLayout;
        this.uiFrameLayout = uiFrameLayout;
        this.unavailableLayout = unavailableLayout;
    }
}

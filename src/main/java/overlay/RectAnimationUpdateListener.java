/*
 * For each integer tick, computes a linearly interpolated oval height, centred on the stored
 * rect's vertical centre with its left and right edges kept. It pushes that rect to the overlay's
 * hole and to either the border or the active sector, depending on the view's stage, and then
 * invalidates.
 */
package overlay;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import app.liveness2.ProcessingStage;

import com.ralnevio.facesdk.view.FaceAreaView;

/**
 * Animates the face oval's height over the animator's ticks 1 to 60, about the oval's centre: from
 * nothing up to height (setStage's return to Normal), or from a rect by delta (animateBetween).
 * Each step moves the overlay's hole and the border (Normal) or active sector (other stages).
 */
public final class RectAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FaceAreaView view;
    public final RectF rect;
    public final float startHeight;
    public final float delta;

    /**
     * Grows from zero height up to height; rect supplies only the width and the centre.
     */
    public RectAnimationUpdateListener(FaceAreaView view, float height, RectF rect) {
        this.view = view;
        this.rect = rect;
        this.startHeight = 0f;
        this.delta = height;
    }

    /**
     * Starts at from's height and adds the whole of delta by tick 60; a negative delta shrinks the
     * oval.
     */
    public RectAnimationUpdateListener(FaceAreaView view, RectF from, float delta) {
        this.view = view;
        this.rect = from;
        this.startHeight = from.height();
        this.delta = delta;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // With a start of 100 and a delta of 60, tick 30 gives a height of 130 and half of 65, so
        // the rect spans centreY-65 to centreY+65.
        float half = (startHeight + delta * ((Integer) animator.getAnimatedValue()) / 60f) / 2;
        // A new RectF is made on each tick because BorderView keeps the reference it is given;
        // mutating one shared rect would change what it had already stored.
        RectF step = new RectF(rect.left, rect.centerY() - half, rect.right, rect.centerY() + half);
        view.overlayView.ovalDrawable.setBounds((int) step.left, (int) step.top, (int) step.right, (int) step.bottom);
        // The stage is read on every tick, so a stage change mid-animation switches which view
        // follows.
        if (view.stage == ProcessingStage.eFL_ProcessingStage_Normal) {
            view.borderView.setOvalRectF(step);
        } else {
            view.activeSectorView.setOvalRectF(step);
        }
        view.invalidate();
    }
}

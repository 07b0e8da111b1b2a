/*
 * Wraps another animator listener. On end it snaps the overlay hole and one of the face area's
 * oval views to the target rect, redraws the face area, and then forwards the event. Start, cancel
 * and repeat pass straight through. The end step puts the views exactly on the target, whatever
 * the last update tick produced.
 */
package overlay;

import android.animation.Animator;
import android.graphics.RectF;

import com.ralnevio.facesdk.view.FaceAreaView;

/**
 * The end of FaceAreaView.animateBetween: the overlay's hole and the active sector (expanding) or
 * the border (shrinking) take the final rect, then the next listener hears every event.
 */
public final class RectAnimationEndListener implements Animator.AnimatorListener {
    public final Animator.AnimatorListener next;
    public final RectF to;
    public final FaceAreaView view;
    public final boolean expanding;

    public RectAnimationEndListener(Animator.AnimatorListener next, RectF to, RectF from, FaceAreaView view, boolean expanding) {
        this.next = next;
        this.to = to;
        this.view = view;
        this.expanding = expanding;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Bounds take whole pixels, so fractional coordinates are cut toward zero.
        view.overlayView.ovalDrawable.setBounds((int) to.left, (int) to.top, (int) to.right, (int) to.bottom);
        if (expanding) {
            view.activeSectorView.setOvalRectF(to);
        } else {
            view.borderView.setOvalRectF(to);
        }
        view.invalidate();
        // Forwarding comes after the snap, so the next listener already sees the final geometry.
        // Every event calls next, so it must not be null.
        next.onAnimationEnd(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        next.onAnimationStart(animator);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        next.onAnimationCancel(animator);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        next.onAnimationRepeat(animator);
    }
}

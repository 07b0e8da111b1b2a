/*
 * Turns each tick of an integer animator into the overlay's reveal fraction and repaints it, so
 * the oval hole grows open or shrinks shut.
 */
package overlay;

import android.animation.ValueAnimator;

/** Opens (mode 1) or closes (mode 0) the overlay's oval hole over the animator's ticks 1 to 30. */
public final class OvalAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OverlayView overlayView;
    public final int mode;

    public OvalAnimationUpdateListener(OverlayView overlayView, int mode) {
        this.overlayView = overlayView;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Tick 15 gives 0.5, and mode 0 inverts it, so tick 30 leaves reveal at 0. Any mode other
        // than 1 closes the hole.
        float fraction = ((Integer) animator.getAnimatedValue()) / 30f;
        overlayView.reveal = mode == 1 ? fraction : 1 - fraction;
        overlayView.invalidate();
    }
}

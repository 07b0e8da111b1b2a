/*
 * When an earlier animation ends, starts a 500 ms rotation on a GlLineRenderer. It turns from 0 to
 * 20 degrees, or from 20 to 0 when reverse is set, through an AnimatedValueListener of kind 0 that
 * uses the stored axis values.
 */
package app.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final float pivotX;
    public final float pivotY;
    public final boolean reverse;
    public final GlLineRenderer renderer;

    public AnimationEndListener(GlLineRenderer renderer, float pivotX, float pivotY, boolean reverse) {
        this.renderer = renderer;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.reverse = reverse;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        GlLineRenderer glLineRenderer = this.renderer;
        ValueAnimator ofFloat = this.reverse ? ValueAnimator.ofFloat(new float[]{20.0f, 0.0f}) : ValueAnimator.ofFloat(new float[]{0.0f, 20.0f});
        // The new animator replaces rotationAnimator before it starts, so cancelAnimations ends
        // this one and not the animator that just finished.
        glLineRenderer.rotationAnimator = ofFloat;
        ofFloat.setDuration(500);
        glLineRenderer.rotationAnimator.addUpdateListener(new AnimatedValueListener(glLineRenderer, this.pivotX, this.pivotY, 0));
        glLineRenderer.rotationAnimator.start();
    }
}

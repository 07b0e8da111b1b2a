/*
 * Copies each frame's Float animated value into a GlLineRenderer's alpha, which onDrawFrame sends
 * to the u_alpha uniform.
 */
package app.effects;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final GlLineRenderer renderer;

    public AlphaUpdateListener(GlLineRenderer glLineRenderer, int type) {
        this.type = type;
        this.renderer = glLineRenderer;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int action = this.type;
        GlLineRenderer glLineRenderer = this.renderer;
        switch (action) {
            case 0:
                // Both type branches assign the same field; the animator must produce Float
                // values, as an Integer would throw ClassCastException here.
                glLineRenderer.alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                return;
            default:
                glLineRenderer.alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                return;
        }
    }
}

/*
 * Turns one ValueAnimator's values into an update chosen by kind. Kind 0 sets a GlLineRenderer's
 * model rotation from a Float value. Every other kind scales an Integer value and redraws a view.
 */
package app.effects;

import overlay.BorderView;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.opengl.Matrix;

import app.liveness2.OvalSectorView;
import app.liveness2.SectorProgressView;

public final class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final float pivotX;
    public final float pivotY;

    public AnimatedValueListener(Object target, float pivotX, float pivotY, int kind) {
        this.kind = kind;
        this.target = target;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // setRotateM takes the Float value as degrees and pivotX, pivotY, 0 as the
                // rotation axis, so here the two fields are axis components.
                Matrix.setRotateM(((GlLineRenderer) this.target).modelMatrix, 0, ((Float) valueAnimator.getAnimatedValue()).floatValue(), this.pivotX, this.pivotY, 0.0f);
                return;
            case 1:
                SectorProgressView sectorProgressView = (SectorProgressView) this.target;
                // Example: pivotY 12 and value 30 give 6; pivotX 2 times sectorOffset 3 adds 6,
                // making 12, so outerRect (0, 0, 100, 100) becomes ovalRect (-12, -12, 112, 112).
                float intValue = (this.pivotY * ((float) ((Integer) valueAnimator.getAnimatedValue()).intValue())) / 60.0f;
                float f = this.pivotX;
                float f2 = sectorProgressView.sectorOffset;
                float f3 = intValue + (f * f2);
                RectF rectF = sectorProgressView.outerRect;
                sectorProgressView.ovalRect = new RectF(rectF.left - f3, rectF.top - f3, rectF.right + f3, rectF.bottom + f3);
                sectorProgressView.invalidate();
                return;
            case 2:
                OvalSectorView ovalSectorView = (OvalSectorView) this.target;
                // Same scaling as above: pivotY 360 and value 15 give 90, plus pivotX 10 makes
                // 100; this kind and the default need an Integer animator.
                ovalSectorView.startAngle = ((this.pivotY * ((float) ((Integer) valueAnimator.getAnimatedValue()).intValue())) / 60.0f) + this.pivotX;
                ovalSectorView.invalidate();
                return;
            default:
                BorderView borderView = (BorderView) this.target;
                borderView.value = ((this.pivotY * ((float) ((Integer) valueAnimator.getAnimatedValue()).intValue())) / 60.0f) + this.pivotX;
                borderView.invalidate();
                return;
        }
    }
}

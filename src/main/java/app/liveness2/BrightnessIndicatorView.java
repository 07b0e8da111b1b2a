/*
 * Draws, above what SectorFrameView draws, either a static face icon in the inherited faceRect or,
 * while animating, the brightness animated vector drawable inside targetBounds. setAnimating(true,
 * rect) stores the bounds, registers a callback and starts the drawable. setAnimating(false, …)
 * clears the bounds, stops the drawable and removes its callbacks. onDraw picks its branch by
 * whether both targetBounds and the drawable are non-null.
 */
package app.liveness2;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import androidx.core.content.ContextCompat;

import com.IxleVio.Attendance.R;

import app.animation.ViewAnimationCallback;

import java.util.ArrayList;

public final class BrightnessIndicatorView extends SectorFrameView {
    public AnimatedVectorDrawableCompat brightnessAnimation;
    public Drawable faceIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_face_android);
    public RectF targetBounds;

    /**
     * Left empty because this view sets up no paint of its own.
     */
    @Override
    public final void initPaint() {
    }

    public BrightnessIndicatorView(Context context) {
        super(context);
        // create returns null when the resource cannot be loaded, which is why setAnimating and
        // onDraw check this field.
        brightnessAnimation = AnimatedVectorDrawableCompat.create(context, R.drawable.brightness_animation);
    }

    public final void setAnimating(boolean z, RectF rect) {
        AnimatedVectorDrawableCompat animation;
        if (brightnessAnimation == null) {
            return;
        }
        if (z) {
            targetBounds = rect;
            animation = brightnessAnimation;
            animation.registerAnimationCallback(new ViewAnimationCallback(this, 1));
            brightnessAnimation.start();
            return;
        }
        targetBounds = null;
        animation = brightnessAnimation;
        animation.stop();
        // Drop every animation callback registered on the drawable
        Drawable drawable = animation.mDelegateDrawable;
        // With a platform delegate the callbacks live on it, so clearing them there is enough and
        // the compat-side listener and list are left as they are.
        if (drawable != null) {
            ((AnimatedVectorDrawable) drawable).clearAnimationCallbacks();
            return;
        }
        Animator.AnimatorListener listener = animation.mAnimatorListener;
        if (listener != null) {
            animation.mAnimatedVectorState.mAnimatorSet.removeListener(listener);
            animation.mAnimatorListener = null;
        }
        ArrayList callbacks = animation.mAnimationCallbacks;
        if (callbacks != null) {
            callbacks.clear();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect;
        Drawable drawable;
        if (targetBounds == null || brightnessAnimation == null) {
            if (faceRect != null && faceIcon != null) {
                rect = faceRect;
                // Float bounds are truncated to int, so a left edge of 10.7 lands on pixel 10.
                faceIcon.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                faceIcon.draw(canvas);
            }
            return;
        }
        drawable = brightnessAnimation;
        rect = targetBounds;
        drawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        brightnessAnimation.draw(canvas);
        // Invalidating on each draw keeps frames coming while animating, and this stops once
        // setAnimating(false) clears targetBounds.
        invalidate();
    }
}

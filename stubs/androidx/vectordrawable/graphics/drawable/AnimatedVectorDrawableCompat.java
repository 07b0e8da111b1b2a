// Stand-in for androidx.vectordrawable's AnimatedVectorDrawableCompat: hands on to the platform
// AnimatedVectorDrawable (mDelegateDrawable) that create loads from a resource; registerAnimationCallback
// takes the platform's callback. mAnimatedVectorState, mAnimatorListener and mAnimationCallbacks are the
// pre-API 24 animator state, unused when mDelegateDrawable is set.
package androidx.vectordrawable.graphics.drawable;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class AnimatedVectorDrawableCompat extends Drawable implements Animatable {
    public Drawable mDelegateDrawable;
    public final AnimatedVectorDrawableCompatState mAnimatedVectorState = new AnimatedVectorDrawableCompatState();
    public Animator.AnimatorListener mAnimatorListener;
    public ArrayList mAnimationCallbacks;

    /** Null unless the resource is an animated vector. */
    public static AnimatedVectorDrawableCompat create(Context context, int resId) {
        Drawable drawable = context.getDrawable(resId);
        // Only the platform drawable is used, while androidx inflates the vector itself below API
        // 24.
        if (!(drawable instanceof AnimatedVectorDrawable)) {
            return null;
        }
        AnimatedVectorDrawableCompat compat = new AnimatedVectorDrawableCompat();
        // The delegate's callback is never set here, so its invalidations do not reach this
        // drawable's callback, unlike androidx.
        compat.mDelegateDrawable = drawable;
        return compat;
    }

    public void registerAnimationCallback(Animatable2.AnimationCallback callback) {
        ((AnimatedVectorDrawable) mDelegateDrawable).registerAnimationCallback(callback);
    }

    @Override
    public void start() {
        ((Animatable) mDelegateDrawable).start();
    }

    @Override
    public void stop() {
        ((Animatable) mDelegateDrawable).stop();
    }

    @Override
    public boolean isRunning() {
        return ((Animatable) mDelegateDrawable).isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        mDelegateDrawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        mDelegateDrawable.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        mDelegateDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mDelegateDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return mDelegateDrawable.getOpacity();
    }

    public static final class AnimatedVectorDrawableCompatState {
        public final AnimatorSet mAnimatorSet = new AnimatorSet();
    }
}

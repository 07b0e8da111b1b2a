// Stand-in for androidx.vectordrawable's AnimatedVectorDrawableCompat: hands on to the platform
// AnimatedVectorDrawable (a) that a loads from a resource; b registers an animation callback. The
// fields b, d and e are the pre-API 24 animator state, unused when a is set.
package f2;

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

public class e_2 extends Drawable implements Animatable {
    public Drawable a;
    public final State b = new State();
    public androidx.appcompat.widget.d_2 d;
    public ArrayList e;

    /** create: null unless the resource is an animated vector. */
    public static e_2 a(Context context, int resId) {
        Drawable drawable = context.getDrawable(resId);
        if (!(drawable instanceof AnimatedVectorDrawable)) {
            return null;
        }
        e_2 compat = new e_2();
        compat.a = drawable;
        return compat;
    }

    /** registerAnimationCallback. */
    public void b(Animatable2.AnimationCallback callback) {
        ((AnimatedVectorDrawable) a).registerAnimationCallback(callback);
    }

    @Override
    public void start() {
        ((Animatable) a).start();
    }

    @Override
    public void stop() {
        ((Animatable) a).stop();
    }

    @Override
    public boolean isRunning() {
        return ((Animatable) a).isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        a.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        a.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        a.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        a.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return a.getOpacity();
    }

    public static final class State {
        public final AnimatorSet b = new AnimatorSet();
    }
}

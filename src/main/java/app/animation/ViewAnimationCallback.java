/*
 * Makes the indicator's hint animation loop by restarting it from its own end callback. The loop
 * stops once the view's target bounds are cleared.
 */
package app.animation;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import app.liveness2.BrightnessIndicatorView;

/**
 * Kind 1: loops the brightness indicator's animated hint, starting it again at each end while the
 * view still has bounds for it.
 */
public final class ViewAnimationCallback extends Animatable2.AnimationCallback {
    public final BrightnessIndicatorView view;
    public final int kind;

    public ViewAnimationCallback(BrightnessIndicatorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // When targetBounds is null, the loop ends here and the drawable stays stopped until
        // something else starts it.
        if (view.targetBounds != null) {
            view.brightnessAnimation.start();
        }
    }
}

/*
 * Dispatches the end of an Animator to one of two actions, chosen by an int kind fixed at
 * construction; the shared target is cast to whatever type that kind expects. Start, cancel and
 * repeat do nothing, so all work happens in onAnimationEnd.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

import com.ralnevio.facesdk.view.FaceAreaView;

/**
 * An animation end listener, picked by kind: kind 9 runs the target Runnable when the animation
 * ends (AnimationSurfaceView.fadeOut); kind 11 ends FaceAreaView's move to the near stage by showing
 * the face icon of its indicator layer in the expanded oval.
 */
public final class EndActionListener implements Animator.AnimatorListener {
    public final Object target;
    public final int kind;

    public EndActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (kind == 9) {
            ((Runnable) target).run();
            return;
        }
        // Every kind other than 9 takes this branch, so the target must be a FaceAreaView or the
        // cast throws ClassCastException.
        FaceAreaView view = (FaceAreaView) target;
        view.animationView.setOvalRectF(view.expandedRectF);
        view.animationView.setVisibility(View.VISIBLE);
        // The invalidate call asks the area view to redraw with the new oval and the visible icon
        // layer.
        view.invalidate();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}

/*
 * One Runnable class that does three unrelated jobs by kind. Each case casts the target to the
 * type its job needs, and an unknown kind does nothing.
 */
package app.dispatch;

import android.view.View;

import app.camera.Camera2Fragment;
import app.camera.ImageListener;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * The shrinker's merged Runnable: kind 11 refreshes a carousel's keylines (Material), kind 20 tells
 * the camera fragment's host that the first frame arrived, kind 21 hides a faded-out view.
 */
public final class HideViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public HideViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((CarouselLayoutManager) target).refreshKeylineState();
                break;
            case 20:
                // For kind 20, the target is an ImageListener, and that listener's own target is
                // the Camera2Fragment.
                Camera2Fragment fragment = (Camera2Fragment) ((ImageListener) target).target;
                // The host is gone once the fragment is detached; the frame then tells nobody.
                synchronized (fragment.callbackLock) {
                    // The test and the call both run under callbackLock, so a clear done under the
                    // same lock cannot slip between them.
                    if (fragment.callback != null) {
                        fragment.callback.onCameraStarted(fragment.cameraStarted);
                    }
                }
                break;
            // GONE, not INVISIBLE, also gives up the view's layout space.
            case 21:
                ((View) target).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}

// Stand-in for the shrinker's merged Runnable (kind 11: CarouselLayoutManager's keyline refresh).
package app.dispatch;

import com.google.android.material.carousel.CarouselLayoutManager;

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
            default:
                break;
        }
    }
}

/*
 * Watches a view's layout bounds. When any of left, top, right or bottom differs from the previous
 * layout, it posts to that view a HideViewRunnable built with the carousel layout manager and 11.
 * Both values of type take the same steps.
 */
package app.carousel;

import android.view.View;

import app.dispatch.HideViewRunnable;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final int type;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager, int type) {
        this.type = type;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int action = this.type;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        switch (action) {
            case 0:
                carouselLayoutManager.getClass();
                if (!(left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom)) {
                    // post queues the runnable on the view's message queue, so it runs after this
                    // layout callback returns rather than inside it; unchanged bounds post
                    // nothing.
                    view.post(new HideViewRunnable(carouselLayoutManager, 11));
                    return;
                }
                return;
            default:
                int newRight = right;
                int newBottom = bottom;
                carouselLayoutManager.getClass();
                if (!(left == oldLeft && top == oldTop && newRight == oldRight && newBottom == oldBottom)) {
                    view.post(new HideViewRunnable(carouselLayoutManager, 11));
                    return;
                }
                return;
        }
    }
}

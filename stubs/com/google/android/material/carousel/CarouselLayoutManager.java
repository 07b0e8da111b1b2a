// Stand-in for Material's CarouselLayoutManager: its orientation helper and keyline refresh.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.ResolvedKeyline;

public final class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** The orientation helper (type 1 horizontal, 0 vertical). */
    public final ResolvedKeyline orientationHelper;

    public CarouselLayoutManager(int orientation) {
        orientationHelper = new ResolvedKeyline(orientation, this, orientation == HORIZONTAL ? 1 : 0);
    }

    /** Whether the carousel is horizontal. */
    public boolean isHorizontal() {
        return orientationHelper.index == HORIZONTAL;
    }

    /** Recomputes the keylines for the new size: lays the carousel out again. */
    public void refreshKeylineState() {
        requestLayout();
    }
}

// Stand-in for Material's CarouselLayoutManager: its orientation helper and keyline refresh.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.g1_2;

import app.carousel.ResolvedKeyline;

public final class CarouselLayoutManager extends g1_2 {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** The orientation helper (type 1 horizontal, 0 vertical). */
    public final ResolvedKeyline q;

    public CarouselLayoutManager(int orientation) {
        q = new ResolvedKeyline(orientation, this, orientation == HORIZONTAL ? 1 : 0);
    }

    /** Whether the carousel is horizontal. */
    public boolean E0() {
        return q.index == HORIZONTAL;
    }

    /** Recomputes the keylines for the new size: lays the carousel out again. */
    public void refreshKeylineState() {
        requestLayout();
    }
}

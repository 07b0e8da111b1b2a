/*
 * Pairs a keyline index with a CarouselLayoutManager and a type value that chooses which of the
 * manager's paddings the start and end bounds return. CarouselDebugDecoration reads it as the
 * layout manager's orientationHelper and works out the bottom or right bound itself.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class ResolvedKeyline extends BaseKeyline {
    public final int type;
    public final CarouselLayoutManager locator;

    public ResolvedKeyline(int index, CarouselLayoutManager carouselLayoutManager, int type) {
        super(index);
        this.type = type;
        this.locator = carouselLayoutManager;
    }

    /**
     * Only type 0 reads getPaddingLeft(); every other type returns 0.
     */
    public final int getStartBound() {
        switch (this.type) {
            case 0:
                return this.locator.getPaddingLeft();
            default:
                return 0;
        }
    }

    /**
     * Only non-zero types read getPaddingTop(); type 0 returns 0.
     */
    public final int getEndBound() {
        switch (this.type) {
            case 0:
                return 0;
            default:
                return this.locator.getPaddingTop();
        }
    }
}

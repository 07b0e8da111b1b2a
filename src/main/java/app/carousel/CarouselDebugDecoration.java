/*
 * Draws magenta debug lines over a RecyclerView run by CarouselLayoutManager, one line for each
 * entry in the keylines list. Each onDrawOver pass first resets the shared paint's stroke width
 * from a dimension resource. It then reads padding-based bounds from the layout manager's
 * orientationHelper, a ResolvedKeyline. In horizontal mode the line runs down the canvas at x 0;
 * otherwise it runs across at y 0.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.IxleVio.Attendance.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    /**
     * Starts as an empty unmodifiable list, so nothing is drawn until the field is replaced; a
     * null entry in a new list throws NullPointerException at the getClass call.
     */
    public List keylines = Collections.unmodifiableList(new ArrayList());
    public final Paint paint = new Paint();

    public CarouselDebugDecoration() {
        // This 5 px width only lasts until the first draw, because onDrawOver overwrites it from
        // the dimension resource.
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        Paint paint2 = this.paint;
        paint2.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : (List<Keyline>) this.keylines) {
            keyline.getClass();
            // Blend magenta toward blue with a ratio of zero
            float inverseRatio = 1.0f - 0.0f;
            // Each channel is MAGENTA times 1 plus BLUE times 0, so alpha 255, red 255, green 0
            // and blue 255 come out, which is plain magenta.
            float alphaPart = Color.alpha(Color.MAGENTA) * inverseRatio;
            float alpha = Color.alpha(Color.BLUE) * 0.0f + alphaPart;
            float redPart = Color.red(Color.MAGENTA) * inverseRatio;
            float red = Color.red(Color.BLUE) * 0.0f + redPart;
            float greenPart = Color.green(Color.MAGENTA) * inverseRatio;
            float green = Color.green(Color.BLUE) * 0.0f + greenPart;
            float bluePart = Color.blue(Color.MAGENTA) * inverseRatio;
            paint2.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(Color.BLUE) * 0.0f + bluePart)));
            // These casts throw ClassCastException if the RecyclerView has another layout manager.
            boolean horizontal = ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal();
            float startY = 0.0f;
            keyline.getClass();
            CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            float endY;
            float startX;
            float endX;
            if (horizontal) {
                // Example with type 1, paddingTop 16, height 800 and paddingBottom 24: the line
                // runs from (0, 16) to (0, 776); with type 0 it runs from (0, 0) to (0, 800).
                startY = layoutManager.orientationHelper.getEndBound();
                ResolvedKeyline resolvedKeyline = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                int type = resolvedKeyline.type;
                RecyclerView.LayoutManager locator = resolvedKeyline.locator;
                int bottom;
                // Type 0 uses the height unchanged; any other type subtracts the bottom padding.
                switch (type) {
                    case 0:
                        bottom = locator.getHeight();
                        break;
                    default:
                        bottom = locator.getHeight() - locator.getPaddingBottom();
                        break;
                }
                endY = bottom;
                startX = 0.0f;
                endX = 0.0f;
            } else {
                // Example with type 0, paddingLeft 16, width 600 and paddingRight 24: the line
                // runs from (16, 0) to (576, 0); any other type gives (0, 0) to (600, 0).
                startX = layoutManager.orientationHelper.getStartBound();
                ResolvedKeyline resolvedKeyline = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                int type = resolvedKeyline.type;
                RecyclerView.LayoutManager locator = resolvedKeyline.locator;
                int right;
                // The type choice is reversed from the one above: type 0 subtracts the right padding
                // and other types use the width unchanged.
                switch (type) {
                    case 0:
                        right = locator.getWidth() - locator.getPaddingRight();
                        break;
                    default:
                        right = locator.getWidth();
                        break;
                }
                endX = right;
                endY = 0.0f;
            }
            canvas.drawLine(startX, startY, endX, endY, paint2);
        }
    }
}

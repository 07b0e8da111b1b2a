/*
 * Robolectric tests of two carousel helpers. The debug decoration draws one line per keyline
 * across the carousel's padded bounds. The layout listener posts a layout request to the main
 * looper only when the view's size changed. LineCanvas records drawLine calls as integer text, so
 * the drawn lines can be compared as strings.
 */
package app.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarouselPiecesTest {
    /** Records each line as "x0,y0-x1,y1". */
    static final class LineCanvas extends Canvas {
        final List<String> lines = new ArrayList<>();

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // The casts to int truncate, so for example 159.9 is recorded as 159.
            lines.add((int) startX + "," + (int) startY + "-" + (int) stopX + "," + (int) stopY);
        }
    }

    private static RecyclerView carousel(Activity activity, int orientation) {
        RecyclerView view = new RecyclerView(activity);
        // With padding of left 10, top 20, right 30 and bottom 40 on a 300 × 200 view, these set
        // the bounds the lines span.
        view.setPadding(10, 20, 30, 40);
        view.setLayoutManager(new CarouselLayoutManager(orientation));
        // Laying out by hand gives the view its size without attaching it to a window.
        view.layout(0, 0, 300, 200);
        return view;
    }

    @Test
    public void debugDecorationDrawsOneLinePerKeylineWithinTheBounds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView horizontal = carousel(activity, CarouselLayoutManager.HORIZONTAL);
        RecyclerView vertical = carousel(activity, CarouselLayoutManager.VERTICAL);
        ResolvedKeyline helper = ((CarouselLayoutManager) vertical.getLayoutManager()).orientationHelper;
        assertEquals(10, helper.getStartBound());
        assertEquals(0, helper.getEndBound());

        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        // Two default keylines, so each carousel gets two lines.
        decoration.keylines = List.of(new Keyline(), new Keyline());
        LineCanvas canvas = new LineCanvas();
        decoration.onDrawOver(canvas, horizontal);
        decoration.onDrawOver(canvas, vertical);
        // Horizontal: each keyline is a vertical line from top padding 20 down to 200 − 40 = 160.
        // Vertical: a horizontal line from left padding 10 across to 300 − 30 = 270. Both default
        // keylines sit at offset 0, so each pair repeats.
        assertEquals(List.of("0,20-0,160", "0,20-0,160", "10,0-270,0", "10,0-270,0"), canvas.lines);
        // Opaque magenta in ARGB.
        assertEquals(0xFFFF00FF, decoration.paint.getColor());
    }

    @Test
    public void layoutListenerRelaysOutOnlyOnASizeChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView view = new RecyclerView(activity);
        CarouselLayoutManager manager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        view.setLayoutManager(manager);
        activity.setContentView(view);
        // Idled so the first layout finishes and nothing is still pending before the listener is
        // tried.
        shadowOf(Looper.getMainLooper()).idle();
        CarouselLayoutListener listener = new CarouselLayoutListener(manager, 0);

        // The old and new bounds are equal, so nothing is posted and the looper stays idle.
        listener.onLayoutChange(view, 0, 0, 300, 200, 0, 0, 300, 200);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        // The bottom changes from 200 to 250, so a relayout is posted rather than requested at
        // once, as the false below shows.
        listener.onLayoutChange(view, 0, 0, 300, 250, 0, 0, 300, 200);
        assertFalse(view.isLayoutRequested());
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Running the one posted task is what requests the layout.
        assertTrue(view.isLayoutRequested());
    }
}

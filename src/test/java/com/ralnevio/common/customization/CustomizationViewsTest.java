/*
 * Feeds JSON customizations through CustomizationViews.applyCustomization into two empty
 * ConstraintLayout layers. It then measures and lays out the front layer at exactly 1000 by 2000,
 * so child positions can be read as pixels. One test checks that a label, a button and an image
 * get their text, size, colour, alpha, position, margin, tag and scale type. The other applies
 * twice and checks that buttons are matched and kept by tag while every other view is dropped.
 * Child lookups only work after apply, because apply is what lays the views out.
 */
package com.ralnevio.common.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The UI customization layers built from JSON. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationViewsTest {
    private final ConstraintLayout front = layer();
    /**
     * Receives the views marked backLayer 1; an image with that flag becomes this layer's first
     * child.
     */
    private final ConstraintLayout back = layer();
    /**
     * Does nothing; the tests only check that a listener was attached to each button.
     */
    private final View.OnClickListener listener = view -> { };

    private static ConstraintLayout layer() {
        ConstraintLayout layout = new ConstraintLayout(RuntimeEnvironment.getApplication());
        layout.setId(View.generateViewId());
        return layout;
    }

    private void apply(String json) throws Exception {
        CustomizationViews.applyCustomization(front, back, new JSONObject(json), listener);
        // The EXACTLY specs fix the front layer at 1000 by 2000, so getLeft and getTop give
        // predictable pixel values.
        front.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        front.layout(0, 0, 1000, 2000);
    }

    /**
     * Returns the first child of the front layer that is an instance of the type. Button extends
     * TextView, so a TextView lookup depends on child order; here the label comes before the
     * button.
     */
    private <T extends View> T child(Class<T> type) {
        for (int i = 0; i < front.getChildCount(); i++) {
            if (type.isInstance(front.getChildAt(i))) return type.cast(front.getChildAt(i));
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void labelButtonAndImageAreBuiltAndPlaced() throws Exception {
        apply("{\"objects\":["
                + "{\"label\":{\"text\":\"Hello\",\"fontSize\":20,\"fontColor\":\"#FF0000\",\"alpha\":0.5,"
                + "\"size\":{\"width\":100,\"height\":50},\"position\":{\"h\":1,\"v\":1}}},"
                + "{\"button\":{\"tag\":7,\"title\":\"Go\",\"margin\":{\"start\":10,\"top\":20}}},"
                + "{\"image\":{\"backLayer\":1,\"contentMode\":\"crop\"}}]}");
        TextView label = child(TextView.class);
        assertEquals("Hello", label.getText().toString());
        assertEquals(20f, label.getTextSize(), 0.01f);
        assertEquals(Color.RED, label.getCurrentTextColor());
        assertEquals(0.5f, label.getAlpha(), 0f);
        // Position 1 on each axis is the middle: the label is centred there.
        assertEquals(450, label.getLeft());
        // The label is 100 by 50, so centring it gives left (1000 - 100) / 2 = 450 and top (2000 -
        // 50) / 2 = 975.
        assertEquals(975, label.getTop());
        Button button = child(Button.class);
        assertEquals("Go", button.getText().toString());
        assertEquals(7, button.getTag());
        // The button has no position, so it sits at the top-left corner offset by its start margin
        // of 10 and top margin of 20.
        assertEquals(10, button.getLeft());
        assertEquals(20, button.getTop());
        assertTrue(button.hasOnClickListeners());
        // The image flagged backLayer 1 goes to the back layer, and contentMode "crop" becomes
        // CENTER_CROP.
        assertEquals(ImageView.ScaleType.CENTER_CROP, ((ImageView) back.getChildAt(0)).getScaleType());
    }

    @Test
    public void buttonsAreKeptByTagAndTheRestReplaced() throws Exception {
        apply("{\"objects\":[{\"button\":{\"tag\":1,\"title\":\"A\"}},{\"button\":{\"tag\":2,\"title\":\"B\"}},"
                + "{\"label\":{\"text\":\"old\"}}]}");
        // The reference is kept so that, after the second apply, the check can prove the same
        // Button object survived rather than an equal new one.
        Button kept = (Button) front.findViewWithTag(2);
        apply("{\"objects\":[{\"button\":{\"tag\":2,\"title\":\"B2\",\"enabled\":false}}]}");
        // The tag-1 button and the label are missing from the new JSON, so both are removed; only
        // the tag-2 button remains.
        assertEquals(1, front.getChildCount());
        assertSame(kept, front.getChildAt(0));
        // The kept button is updated in place with the new title and the enabled flag.
        assertEquals("B2", kept.getText().toString());
        assertTrue(!kept.isEnabled());
        // JSON that does not parse clears both layers.
        apply("{\"objects\":7}");
        assertEquals(0, front.getChildCount());
    }
}

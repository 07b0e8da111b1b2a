/*
 * Wires the font-loading callbacks as the text widgets chain them: the adapter passes results to a
 * paint callback, which forwards them to a request callback that applies the font to a collapsing
 * text layout. A retrieved typeface is resolved into the appearance's style and set on both the
 * paint and the layout, while a failure makes the request callback fall back to its given default.
 */
package app.font.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.TextPaint;

import org.robolectric.RuntimeEnvironment;

import app.text.CollapsingTextLayout;
import app.widget.ApplyFont;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontCallbacksTest {
    @Test
    public void appliesALoadedTypefaceToPaintAndCollapsingTextAndPassesOnAFailure() {
        CollapsingTextLayout text = new CollapsingTextLayout();
        TextPaint paint = new TextPaint();
        FontAppearance appearance = new FontAppearance(Typeface.BOLD);
        FontLoadAdapter adapter = new FontLoadAdapter(appearance, new FontPaintCallback(appearance,
                RuntimeEnvironment.getApplication(), paint, new FontRequestCallback(new ApplyFont(text), Typeface.SERIF)));

        adapter.onFontRetrieved(Typeface.MONOSPACE);
        assertTrue(appearance.fontResolved);
        assertSame(appearance.font, paint.getTypeface());
        // MONOSPACE arrives plain, yet the paint ends up bold, so the appearance derives its own
        // typeface in its style rather than storing the loaded one as is.
        assertEquals(Typeface.BOLD, paint.getTypeface().getStyle());
        assertSame(appearance.font, text.typeface);
        assertSame(appearance.font, text.paint.getTypeface());

        // The failure code is only carried along; the layout then switches to the SERIF fallback
        // in both its typeface and its paint.
        adapter.onFontRetrievalFailed(-3);
        assertSame(Typeface.SERIF, text.typeface);
        assertSame(Typeface.SERIF, text.paint.getTypeface());
    }
}

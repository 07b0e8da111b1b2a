/*
 * Checks the colours ShadowPaints starts with and that its paints take them: the ambient paint its
 * ambient colour, the clear paint transparent, and the blur paint copy dithered and filling.
 */
package shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowPaintsTest {
    @Test
    public void makesTheShadowPaintsWithTheirColoursAndAlphas() {
        ShadowPaints paints = new ShadowPaints();
        assertEquals(0x44000000, paints.ambientColor);
        assertEquals(0x14000000, paints.spotColor);
        assertEquals(0, paints.keyColor);
        assertEquals(0x44000000, paints.ambientPaint.getColor());
        assertEquals(Color.TRANSPARENT, paints.clearPaint.getColor());
        // The dither flag is tested by mask, since other flags may be set.
        assertTrue((paints.blurPaintCopy.getFlags() & Paint.DITHER_FLAG) != 0);
        assertEquals(Paint.Style.FILL, paints.blurPaintCopy.getStyle());
    }
}

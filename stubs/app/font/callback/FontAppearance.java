// Stand-in for Material's TextAppearance: the font state of a text appearance.
package app.font.callback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontAppearance {
    public final int textStyle;
    public Typeface font;
    public boolean fontResolved;

    public FontAppearance(int textStyle) {
        this.textStyle = textStyle;
    }

    /**
     * Only sets the typeface, unlike Material's TextAppearance, which also applies the text size
     * and style.
     */
    public void applyToPaint(Context context, TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
    }
}

// Stand-in for Material's CollapsingTextHelper: the typeface of the collapsing text and its paint.
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

public final class CollapsingTextLayout {
    public final TextPaint paint = new TextPaint();
    public Typeface typeface;

    /** Whether the typeface changed. */
    public boolean setTypefaceInternal(Typeface typeface) {
        if (typeface == this.typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    /**
     * Ignores force and only sets the paint's typeface; CollapsingTextHelper also remeasures and
     * lays out the text.
     */
    public void recalculate(boolean force) {
        paint.setTypeface(typeface);
    }
}

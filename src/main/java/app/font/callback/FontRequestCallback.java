/*
 * Applies the result of a font request to the CollapsingTextLayout held in fontHolder.target,
 * unless cancelled has been set. Both outcomes go through setTypefaceInternal. The layout is
 * recalculated only when that call returns true, so an unchanged typeface costs no relayout.
 */
package app.font.callback;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import app.common.AppLogger;
import app.text.CollapsingTextLayout;
import app.widget.ApplyFont;

public final class FontRequestCallback extends AppLogger {

    public final Typeface typeface;
    @NonNull public final ApplyFont fontHolder;
    /**
     * Public and mutable. Once it is true, every later callback returns at once and leaves the
     * layout untouched.
     */
    public boolean cancelled;

    public FontRequestCallback(@NonNull ApplyFont holder, Typeface typeface) {
        this.typeface = typeface;
        this.fontHolder = holder;
    }

    // On failure the fallback typeface is applied instead.
    @Override
    public final void onFontFailed(int reason) {
        if (cancelled) return;
        // Requires the target to be a CollapsingTextLayout; any other type throws
        // ClassCastException here.
        CollapsingTextLayout requester = (CollapsingTextLayout) fontHolder.target;
        if (requester.setTypefaceInternal(typeface)) {
            requester.recalculate(false);
        }
    }

    @Override
    public final void onFontLoaded(@NonNull Typeface typeface, boolean fromMemoryCache) {
        if (cancelled) return;
        CollapsingTextLayout requester = (CollapsingTextLayout) fontHolder.target;
        if (requester.setTypefaceInternal(typeface)) {
            requester.recalculate(false);
        }
    }
}

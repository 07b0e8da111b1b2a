/*
 * Sits in front of another AppLogger. A loaded typeface is first applied to the TextPaint through
 * the FontAppearance and then forwarded unchanged to next. A failure is forwarded without touching
 * the paint.
 */
package app.font.callback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import app.common.AppLogger;

public final class FontPaintCallback extends AppLogger {
    public final FontAppearance holder;
    public final Context context;
    public final TextPaint paint;
    @NonNull public final AppLogger next;

    public FontPaintCallback(
            @NonNull FontAppearance holder,
            @NonNull Context context,
            @NonNull TextPaint paint,
            @NonNull AppLogger next) {
        super();
        this.holder = holder;
        this.context = context;
        this.paint = paint;
        this.next = next;
    }

    @Override
    public final void onFontFailed(int reason) {
        next.onFontFailed(reason);
    }

    @Override
    public final void onFontLoaded(@NonNull Typeface typeface, boolean fromMemoryCache) {
        // The paint is updated before forwarding, so next already sees a paint that uses the new
        // typeface.
        holder.applyToPaint(context, paint, typeface);
        next.onFontLoaded(typeface, fromMemoryCache);
    }
}

/*
 * Records the outcome of a font retrieval on a shared FontAppearance and then reports it to an
 * AppLogger listener. The holder is always updated before the listener runs, so the listener sees
 * the final state.
 */
package app.font.callback;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import app.common.AppLogger;

import com.google.android.gms.common.internal.y_2;

public final class FontLoadAdapter extends y_2 {

    public final FontAppearance holder;
    @NonNull public final AppLogger listener;

    public FontLoadAdapter(@NonNull FontAppearance holder, @NonNull AppLogger listener) {
        super();
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // The flag is set on failure as well, so it records that the request has ended, not that
        // it succeeded.
        holder.fontResolved = true;
        listener.onFontFailed(reason);
    }

    // The loaded typeface is derived with the appearance's text style before it is handed on.
    @Override
    public final void onFontRetrieved(@NonNull Typeface typeface) {
        holder.font = Typeface.create(typeface, holder.textStyle);
        holder.fontResolved = true;
        // The listener gets the restyled holder.font rather than the raw argument, and the second
        // argument is always false on this path.
        listener.onFontLoaded(holder.font, false);
    }
}

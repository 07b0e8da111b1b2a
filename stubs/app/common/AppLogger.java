// Stand-in for Material's TextAppearanceFontCallback (shrunk into the name app.common.AppLogger).
package app.common;

import android.graphics.Typeface;

public abstract class AppLogger {
    public abstract void onFontFailed(int reason);

    public abstract void onFontLoaded(Typeface typeface, boolean fromMemoryCache);
}

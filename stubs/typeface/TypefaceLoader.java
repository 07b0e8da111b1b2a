// Stand-in for androidx.core's TypefaceCompat: its implementation (CompatWrapper variant 6) and its cache of
// typefaces made from resources.
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.compat.CompatWrapper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypefaceLoader {
    public static final CompatWrapper impl = new CompatWrapper((DefaultConstructorMarker) null);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    private TypefaceLoader() {
    }

    public static String createCacheKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}

// Stand-in for the maps SDK's MapsInitializer: picks the renderer (requested 1 = legacy, 2 = latest, 0 = default,
// the latest) and tells the callback before it returns. No map is rendered.
package app.renderer;

import android.content.Context;

import app.host.BottomSheetHolder;
import app.maps.ThemeMode;

public final class ApiMapper {
    private ApiMapper() {
    }

    public static void initialize(Context context, int preferredRenderer, BottomSheetHolder callback) {
        // Picks the renderer from the argument alone and loads nothing, unlike MapsInitializer,
        // which loads the maps SDK first.
        callback.onMapsSdkInitialized(preferredRenderer == 1 ? ThemeMode.LEGACY : ThemeMode.LATEST);
    }
}

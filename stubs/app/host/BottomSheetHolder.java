// Stand-in for two library objects merged by the shrinker: google_maps_flutter's GoogleMapsInitializer
// (renderer initialisation) and Flutter's KeyEventChannel.EventResponseHandler.
package app.host;

import app.maps.ThemeMode;
import app.plugin.ResultForwarder;

import java.util.function.Consumer;

public final class BottomSheetHolder {
    /** The Dart call waiting for the renderer. */
    public static ResultForwarder pendingCallback;
    public final Object context;
    public boolean initialized;
    /** The key responder's callback: whether the framework handled the key event. */
    public final Consumer<Boolean> responseCallback;

    public BottomSheetHolder(Object context, Consumer<Boolean> responseCallback) {
        this.context = context;
        this.responseCallback = responseCallback;
    }

    public void onHandled(boolean handled) {
        responseCallback.accept(handled);
    }

    /** OnMapsSdkInitializedCallback: answers the waiting call with the renderer in use. */
    public void onMapsSdkInitialized(ThemeMode renderer) {
        initialized = true;
        if (pendingCallback != null) {
            pendingCallback.success(renderer);
            pendingCallback = null;
        }
    }
}

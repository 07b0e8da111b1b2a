// Stand-in for the Flutter engine's native side (FlutterJNI): no engine runs here, so what is handed to it goes
// no further.
package io.flutter.embedding.engine;

import io.flutter.view.AccessibilityBridge;

import java.io.Serializable;

public class FlutterJNI {
    public void dispatchSemanticsAction(int virtualViewId, AccessibilityBridge.Action action) {
    }

    public void dispatchSemanticsAction(int virtualViewId, AccessibilityBridge.Action action, Serializable arguments) {
    }

    /** The size of the surface the engine draws on changed. */
    public void onSurfaceChanged(int width, int height) {
    }
}

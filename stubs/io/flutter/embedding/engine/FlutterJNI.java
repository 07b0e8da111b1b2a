// Stand-in for the Flutter engine's native side (FlutterJNI): no engine runs here, so what is handed to it goes
// no further.
package io.flutter.embedding.engine;

import io.flutter.view.c_2;

import java.io.Serializable;

public class FlutterJNI {
    public void dispatchSemanticsAction(int virtualViewId, c_2 action) {
    }

    public void dispatchSemanticsAction(int virtualViewId, c_2 action, Serializable arguments) {
    }

    /** The size of the surface the engine draws on changed. */
    public void onSurfaceChanged(int width, int height) {
    }
}

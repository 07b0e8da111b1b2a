// Stand-in for the Flutter engine's FlutterRenderer: no engine renders here, so stopping is a no-op.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterRenderer {
    public FlutterJNI flutterJNI;

    public void stopRenderingToSurface() {
    }
}

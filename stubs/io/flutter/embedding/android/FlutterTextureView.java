// Stand-in for the Flutter embedding's FlutterTextureView: the TextureView that Flutter renders into,
// with the state its surface listener reads.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.Surface;
import android.view.TextureView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class FlutterTextureView extends TextureView {
    public boolean isSurfaceAvailableForRendering;
    public FlutterRenderer flutterRenderer;
    public boolean isPaused;
    public Surface renderSurface;

    public FlutterTextureView(Context context) {
        super(context);
    }

    /** Wraps the view's texture in the surface the renderer draws to. */
    public void connectSurfaceToRenderer() {
        renderSurface = new Surface(getSurfaceTexture());
    }
}

// Stand-in for the Flutter embedding's FlutterTextureView: the TextureView that Flutter renders into,
// with the state its surface listener reads.
package app.flutterview;

import android.content.Context;
import android.view.Surface;
import android.view.TextureView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class TextureViewHolder extends TextureView {
    public boolean surfaceAvailable;
    public FlutterRenderer flutterRenderer;
    public boolean detached;
    public Surface surface;

    public TextureViewHolder(Context context) {
        super(context);
    }

    /** Wraps the view's texture in the surface the renderer draws to. */
    public void attachSurface() {
        surface = new Surface(getSurfaceTexture());
    }
}

package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import io.flutter.embedding.android.FlutterTextureView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * Serves two targets chosen by kind. Kind 0 means the target is a Camera2Fragment, and any other
 * value means a FlutterTextureView. The casts in every callback depend on that pairing.
 */
public final class SurfaceListener implements TextureView.SurfaceTextureListener {
    public final int kind;
    public final Object target;

    public SurfaceListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        switch (this.kind) {
            case 0:
                Camera2Fragment fragment = (Camera2Fragment) this.target;
                fragment.openCameraDevice();
                return;
            default:
                FlutterTextureView view = (FlutterTextureView) this.target;
                // The flag is recorded even when no renderer is attached. The surface is attached
                // only when a renderer exists and the view is not paused.
                view.isSurfaceAvailableForRendering = true;
                boolean rendererReady = false;
                if (!(view.flutterRenderer == null || view.isPaused)) {
                    rendererReady = true;
                }
                if (rendererReady) {
                    view.connectSurfaceToRenderer();
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        switch (this.kind) {
            case 0:
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            default:
                FlutterTextureView view = (FlutterTextureView) this.target;
                view.isSurfaceAvailableForRendering = false;
                FlutterRenderer renderer = view.flutterRenderer;
                boolean rendererReady = false;
                if (!(renderer == null || view.isPaused)) {
                    rendererReady = true;
                }
                if (rendererReady) {
                    if (renderer == null) {
                        throw new IllegalStateException("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
                    }
                    // Rendering is stopped before the Surface is released, so the renderer is
                    // never left drawing into a released surface.
                    renderer.stopRenderingToSurface();
                    Surface surface = view.renderSurface;
                    if (surface != null) {
                        surface.release();
                        view.renderSurface = null;
                    }
                }
                // The Surface is released even when no renderer was active, so the view never
                // keeps a Surface after destruction.
                Surface releaseSurface = view.renderSurface;
                if (releaseSurface != null) {
                    releaseSurface.release();
                    view.renderSurface = null;
                }
                // Returning true lets TextureView release the SurfaceTexture.
                return true;
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        switch (this.kind) {
            case 0:
                return;
            default:
                FlutterTextureView view = (FlutterTextureView) this.target;
                FlutterRenderer renderer = view.flutterRenderer;
                boolean rendererReady = false;
                if (!(renderer == null || view.isPaused)) {
                    rendererReady = true;
                }
                if (rendererReady) {
                    if (renderer != null) {
                        // Size changes reach the engine only while a renderer is attached and the
                        // view is not paused. Otherwise they are dropped.
                        renderer.flutterJNI.onSurfaceChanged(width, height);
                        return;
                    } else {
                        throw new IllegalStateException("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
                    }
                }
                return;
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}

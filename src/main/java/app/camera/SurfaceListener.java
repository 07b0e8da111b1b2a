package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import app.flutterview.TextureViewHolder;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * Serves two targets chosen by kind. Kind 0 means the target is a Camera2Fragment, and any other
 * value means a TextureViewHolder. The casts in every callback depend on that pairing.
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
                TextureViewHolder holder = (TextureViewHolder) this.target;
                // The flag is recorded even when no renderer is attached. The surface is attached
                // only when a renderer exists and the holder is not detached.
                holder.surfaceAvailable = true;
                boolean rendererReady = false;
                if (!(holder.flutterRenderer == null || holder.detached)) {
                    rendererReady = true;
                }
                if (rendererReady) {
                    holder.attachSurface();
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
                TextureViewHolder holder = (TextureViewHolder) this.target;
                holder.surfaceAvailable = false;
                FlutterRenderer renderer = holder.flutterRenderer;
                boolean rendererReady = false;
                if (!(renderer == null || holder.detached)) {
                    rendererReady = true;
                }
                if (rendererReady) {
                    if (renderer == null) {
                        throw new IllegalStateException("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
                    }
                    // Rendering is stopped before the Surface is released, so the renderer is
                    // never left drawing into a released surface.
                    renderer.stopRenderingToSurface();
                    Surface surface = holder.surface;
                    if (surface != null) {
                        surface.release();
                        holder.surface = null;
                    }
                }
                // The Surface is released even when no renderer was active, so the holder never
                // keeps a Surface after destruction.
                Surface releaseSurface = holder.surface;
                if (releaseSurface != null) {
                    releaseSurface.release();
                    holder.surface = null;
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
                TextureViewHolder holder = (TextureViewHolder) this.target;
                FlutterRenderer renderer = holder.flutterRenderer;
                boolean rendererReady = false;
                if (!(renderer == null || holder.detached)) {
                    rendererReady = true;
                }
                if (rendererReady) {
                    if (renderer != null) {
                        // Size changes reach the engine only while a renderer is attached and the
                        // holder is not detached. Otherwise they are dropped.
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

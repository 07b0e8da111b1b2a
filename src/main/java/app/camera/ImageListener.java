/*
 * Receives images from an ImageReader for one of two targets, chosen by kind. With kind 0 the
 * target is a Camera2Fragment: each image is timed, copied into a Camera2Image and handed to a
 * FrameConvertTask on the fragment's frameHandler. This happens only while the fragment's
 * firstFrame gate is open; the gate is closed here and reopened once the frame has been processed,
 * so images that arrive in between are closed unused. With any other kind, the target is an
 * ImageReaderPlatformViewRenderTarget and the newest image is pushed to its texture entry.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

import app.dispatch.HideViewRunnable;
import app.image.Camera2Image;
import logging.AppLogger;

import io.flutter.plugin.platform.ImageReaderPlatformViewRenderTarget;

import java.nio.ByteBuffer;

public final class ImageListener implements ImageReader.OnImageAvailableListener {
    public final int kind;
    public final Object target;

    public ImageListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        switch (this.kind) {
            case 0:
                AppLogger.debug("Received new image");
                long c2StartTime = System.currentTimeMillis();
                Camera2Fragment owner = (Camera2Fragment) this.target;
                AppLogger.debug("Performance: onImageAvailable duration between frame = " + (c2StartTime - owner.lastFrameTime));
                owner.lastFrameTime = System.currentTimeMillis();
                Image acquireNextImage = reader.acquireNextImage();
                if (acquireNextImage == null) {
                    AppLogger.debug("Image object is null");
                    return;
                } else if (owner.firstFrame) {
                    // cameraStarted ensures HideViewRunnable is posted only for the first accepted
                    // frame.
                    if (!owner.cameraStarted) {
                        owner.cameraStarted = true;
                        owner.mainHandler.post(new HideViewRunnable(this, 20));
                    }
                    owner.firstFrame = false;
                    int bufferSize = (acquireNextImage.getWidth() * acquireNextImage.getHeight()) / 4;
                    ByteBuffer yBuffer = Camera2Image.copyBuffer(acquireNextImage.getPlanes()[0].getBuffer());
                    ByteBuffer chromaBuffer = Camera2Image.copyBuffer(acquireNextImage.getPlanes()[2].getBuffer());
                    Camera2Image frame = new Camera2Image(acquireNextImage.getWidth(), acquireNextImage.getHeight(), acquireNextImage.getWidth() * acquireNextImage.getHeight(), acquireNextImage.getPlanes()[0].getRowStride(), acquireNextImage.getPlanes()[2].getRowStride(), acquireNextImage.getPlanes()[2].getPixelStride(), yBuffer, chromaBuffer);
                    // The image is closed before the task runs, so the frame relies on the buffers
                    // returned by copyBuffer and on the plane strides read above.
                    acquireNextImage.close();
                    AppLogger.debug(String.format("Performance: Getting camera frame to Camera2Image object: %1$d ms", new Object[]{Long.valueOf(System.currentTimeMillis() - c2StartTime)}));
                    // The fragment's current afState is passed as the task's mode, so a later
                    // change of afState does not affect this frame.
                    owner.frameHandler.post(new FrameConvertTask(this, frame, owner.afState, c2StartTime));
                    return;
                } else {
                    AppLogger.debug("onImageAvailable is busy, skip Image frame");
                    // Skipped images are closed so the reader does not run out of buffers.
                    acquireNextImage.close();
                    return;
                }
            default:
                Image image = null;
                try {
                    // acquireLatestImage drops older queued images. If it throws
                    // IllegalStateException, the error is logged and nothing is pushed.
                    image = reader.acquireLatestImage();
                } catch (IllegalStateException e) {
                    Log.e("ImageReaderPlatformViewRenderTarget", "onImageAvailable acquireLatestImage failed: " + e.toString());
                }
                if (image != null) {
                    ((ImageReaderPlatformViewRenderTarget) this.target).textureEntry.pushImage(image);
                    return;
                }
                return;
        }
    }
}

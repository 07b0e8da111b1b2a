/*
 * Each kind casts target to the type it needs, a CameraStateCallback, a Camera2Fragment or a
 * VideoRecorder, so target and kind must match when the task is built. Any other kind returns at
 * once. The encode kind blocks in a loop until the recorder is done and ends by posting a
 * FrameReader through the recorder's main handler.
 */
package common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import app.camera.Camera2Fragment;
import app.camera.CameraStateCallback;

import androidx.core.content.ContextCompat;

import logging.AppLogger;

import video.recorder.FrameData;
import video.recorder.FrameReader;
import video.recorder.VideoRecorder;

import java.util.concurrent.TimeUnit;

/**
 * A posted task whose job is picked by kind: 19 shows the preview once the camera is open, 20
 * reports a missing camera permission to the host, 22 is the video encode loop.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 19:
                showPreview(((CameraStateCallback) this.target).owner);
                return;
            case 20: {
                Camera2Fragment camera = (Camera2Fragment) this.target;
                // Acts only when a context exists and CAMERA is not granted; a granted permission
                // leaves the callback untouched.
                if (camera.getContext() != null && ContextCompat.checkSelfPermission(camera.getContext(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Reading and calling the callback under callbackLock stops code that holds
                    // the same lock from clearing it between the check and the call.
                    synchronized (camera.callbackLock) {
                        if (camera.callback != null) {
                            camera.callback.onCameraStarted(false);
                        }
                    }
                }
                return;
            }
            case 22:
                encode((VideoRecorder) this.target);
                return;
            default:
                return;
        }
    }

    /**
     * The upright preview fills its parent's width with the frame's aspect ratio; its on-screen size
     * is kept in previewOffsetX and previewOffsetY.
     */
    private static void showPreview(Camera2Fragment camera) {
        if (camera.textureView == null || camera.previewSize == null) {
            return;
        }
        View parent = camera.previewParent;
        if (parent != null) {
            camera.previewOffsetX = parent.getWidth();
            // Parent width times frame width over frame height, multiplied first so the integer
            // division rounds only once. For example, a 1080 parent and a 1920x1080 preview give
            // 1080*1920/1080 = 1920.
            camera.previewOffsetY = parent.getWidth() * camera.previewSize.getWidth() / camera.previewSize.getHeight();
            ViewGroup.LayoutParams params = camera.textureView.getLayoutParams();
            params.width = camera.previewOffsetX;
            params.height = camera.previewOffsetY;
            camera.textureView.setLayoutParams(params);
        }
        camera.textureView.setVisibility(View.VISIBLE);
    }

    /**
     * Encodes frames until recording stops: the file path's frames as they are read, the in-memory
     * ring's once it stops. Then closes the encoder and the muxer and reports the finished file.
     */
    private static void encode(VideoRecorder recorder) {
        while (true) {
            FrameData frame = null;
            // Kept frames are taken from pendingFrames only once state is 2 or more.
            if (recorder.keepFrames) {
                if (recorder.state >= 2 && !recorder.pendingFrames.isEmpty()) {
                    frame = (FrameData) recorder.pendingFrames.remove(0);
                }
            } else {
                try {
                    // The 100 ms timeout lets the loop recheck its exit test when no frame
                    // arrives.
                    frame = (FrameData) recorder.frameQueue.poll(100L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    AppLogger.logInterrupted();
                }
            }
            // With no frame and state at least 2, the loop ends. On the queued path it also needs
            // no waiting path and no writer thread left, so one live FrameFileWriter keeps it
            // polling.
            if (frame != null) {
                recorder.encodeFrame(frame);
            } else if (recorder.state >= 2 && (recorder.keepFrames
                    || recorder.framePathQueue.isEmpty() && recorder.writerThreads.isEmpty())) {
                break;
            } else if (recorder.keepFrames) {
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    AppLogger.logInterrupted();
                }
            }
        }
        // A throw from any step skips the remaining steps but is only logged, so state 4 is still
        // set and the FrameReader is still posted.
        try {
            recorder.encoder.stop();
            recorder.encoder.release();
            // A muxer may only be stopped after it was started; release is called either way.
            if (recorder.muxerStarted) {
                recorder.muxer.stop();
            }
            recorder.muxer.release();
        } catch (RuntimeException e) {
            AppLogger.error(e.getMessage());
        }
        recorder.state = 4;
        AppLogger.debug("Video encoded: " + recorder.outputPath);
        recorder.mainHandler.post(new FrameReader(recorder, 0));
    }
}

/*
 * Turns a copied camera frame, made of a Y buffer and an interleaved chroma buffer with their
 * strides, into one packed NV21 array of width × height × 3 / 2 bytes with the row padding
 * removed. It runs on the fragment's frameHandler, posted by ImageListener. When mode is 3 it also
 * builds a Bitmap at preview size, and if that fails it reopens the fragment's firstFrame gate and
 * stops. Otherwise it posts a FrameNotifyTask with the array to the main handler, which reopens
 * the gate later.
 */
package app.camera;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.image.Camera2Image;
import mapping.ApiMapper;
import logging.AppLogger;

public final class FrameConvertTask implements Runnable {
    public final ImageListener processor;
    public final Camera2Image frame;
    public final int mode;
    public final long timestamp;

    public FrameConvertTask(ImageListener processor, Camera2Image frame, int mode, long timestamp) {
        this.processor = processor;
        this.frame = frame;
        this.mode = mode;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long startTime = System.currentTimeMillis();
        int width = this.frame.width;
        int height = this.frame.height;
        // For 640 × 480 this is 460,800 bytes: 307,200 bytes of luma, then 153,600 bytes of
        // chroma.
        byte[] nv21 = new byte[width * height * 3 / 2];
        ByteBuffer chromaBuffer = this.frame.chromaBuffer;
        int chromaCapacity = chromaBuffer.capacity();
        int ySize = this.frame.ySize;
        ByteBuffer yBuffer = this.frame.yBuffer;
        int yRowStride = this.frame.yRowStride;
        // Copy the Y plane (skipping row padding), then the interleaved chroma rows, into one NV21 array
        int offset;
        if (yRowStride == width) {
            yBuffer.get(nv21, 0, ySize);
            offset = ySize + 0;
        } else {
            // Starting one stride before 0 makes the first pass read at 0. With width 640 and
            // stride 704, rows are read from 0, 704, 1408 and so on, 640 bytes each, and offset
            // ends at ySize.
            long position = -yRowStride;
            for (offset = 0; offset < ySize; offset += width) {
                position = yRowStride + position;
                ((Buffer) yBuffer).position((int) position);
                yBuffer.get(nv21, offset, width);
            }
        }
        int chromaPixelStride = this.frame.chromaPixelStride;
        int chromaRowStride = this.frame.chromaRowStride;
        if (chromaPixelStride == 2 && chromaRowStride == width) {
            chromaBuffer.get(nv21, ySize, chromaCapacity);
        } else {
            for (int row = 0; row < height / 2; row++) {
                int rowStart = row * chromaRowStride;
                ((Buffer) chromaBuffer).position(rowStart);
                // A row near the end of the buffer is cut to what is left. With capacity 153,599
                // and stride 640, the last of 240 rows starts at 152,960 and copies 639 bytes.
                if (rowStart + width < chromaCapacity) {
                    chromaBuffer.get(nv21, offset, width);
                    offset += width;
                } else {
                    int remaining = chromaCapacity - rowStart;
                    chromaBuffer.get(nv21, offset, remaining);
                    offset = remaining + offset;
                }
            }
        }
        AppLogger.debug(String.format("Performance: Convert Image frame to NV21: %1$d ms",
                Long.valueOf(System.currentTimeMillis() - startTime)));
        Object target = this.processor.target;
        Bitmap bitmap = null;
        if (this.mode == 3) {
            try {
                bitmap = ApiMapper.toBitmap(nv21, ((Camera2Fragment) target).getPreviewWidth(), ((Camera2Fragment) target).getPreviewHeight());
            } catch (Exception e) {
                AppLogger.logConversionError();
            }
            // firstFrame is set here so ImageListener can accept the next image, because no
            // FrameNotifyTask will run to set it.
            if (bitmap == null) {
                ((Camera2Fragment) target).firstFrame = true;
                return;
            }
        }
        ((Camera2Fragment) target).mainHandler.post(new FrameNotifyTask(this.processor, this.mode, bitmap, nv21, this.timestamp));
    }
}

// Stand-in for the phone's camera sensor and display compositor: YUV_420_888 frames of a plain scene
// (a bright round "face" on a dark background, placed by the caller) for the camera2 ImageReader, and
// the preview's SurfaceTexture, which no window provides under Robolectric.
package camera;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import android.view.TextureView;

import java.nio.ByteBuffer;

public final class FrameSource {
    static final int BACKGROUND = 40;
    static final int FACE = 200;

    private static float faceX = -1;
    private static float faceY;
    private static float faceRadius;

    private FrameSource() {
    }

    /** Puts a face at (x, y), fractions of the frame, with a radius that is a fraction of its height. */
    public static synchronized void showFace(float x, float y, float radius) {
        faceX = x;
        faceY = y;
        faceRadius = radius;
    }

    public static synchronized void hideFace() {
        faceX = -1;
    }

    /** Gives the preview its surface, as the window does once the view is on screen. */
    public static void attachDisplay(TextureView view) {
        SurfaceTexture texture = new SurfaceTexture(0);
        // Calls the listener itself with the view's current size, which is 0 before layout; on a
        // phone the window does this once a hardware-accelerated view is attached.
        view.setSurfaceTexture(texture);
        TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
        if (listener != null) {
            listener.onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
        }
    }

    /** One exposure: a frame lands in the reader's surface, which tells its listener. */
    public static void expose(ImageReader reader) {
        Surface surface = reader.getSurface();
        Canvas canvas = surface.lockCanvas(null);
        surface.unlockCanvasAndPost(canvas);
    }

    /** The planes of a frame of the current scene: Y, then U and V interleaved as in NV21. */
    public static synchronized Image.Plane[] planes(int width, int height) {
        byte[] luma = new byte[width * height];
        byte[] chroma = new byte[width * height / 2];
        java.util.Arrays.fill(chroma, (byte) 128);
        float radius = faceRadius * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = x - faceX * width;
                float dy = y - faceY * height;
                boolean face = faceX >= 0 && dx * dx + dy * dy <= radius * radius;
                // A little texture so that the face has features.
                luma[y * width + x] = (byte) (face ? FACE - (x + y) % 16 : BACKGROUND);
            }
        }
        // Both chroma planes share one NV21 buffer, V from byte 0 and U from byte 1, each one byte
        // short of it, with pixel stride 2.
        ByteBuffer vu = ByteBuffer.wrap(chroma, 0, chroma.length - 1).slice();
        ByteBuffer uv = ByteBuffer.wrap(chroma, 1, chroma.length - 1).slice();
        return new Image.Plane[] {new Plane(ByteBuffer.wrap(luma), width, 1), new Plane(uv, width, 2), new Plane(vu, width, 2)};
    }

    static final class Plane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        Plane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}

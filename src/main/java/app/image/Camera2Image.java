/*
 * Holds one YUV frame as a luma buffer and a chroma buffer, together with the strides needed to
 * index them. copyBuffer makes independent heap copies of the planes.
 */
package app.image;

import java.nio.ByteBuffer;

/**
 * A camera frame's luma plane and one chroma plane, copied out of the Image with their strides.
 */
public final class Camera2Image {
    public final int width;
    public final int height;
    public final int ySize;
    public final int yRowStride;
    public final int chromaRowStride;
    public final int chromaPixelStride;
    public final ByteBuffer yBuffer;
    public final ByteBuffer chromaBuffer;

    public Camera2Image(int width, int height, int ySize, int yRowStride, int chromaRowStride,
                        int chromaPixelStride, ByteBuffer yBuffer, ByteBuffer chromaBuffer) {
        this.width = width;
        this.height = height;
        this.ySize = ySize;
        this.yRowStride = yRowStride;
        this.chromaRowStride = chromaRowStride;
        this.chromaPixelStride = chromaPixelStride;
        this.yBuffer = yBuffer;
        this.chromaBuffer = chromaBuffer;
    }

    /** A copy of the remaining bytes, at position 0, whose capacity is their count. */
    public static ByteBuffer copyBuffer(ByteBuffer source) {
        // The copy is sized to remaining(), so only the bytes from position to limit are copied;
        // an empty source gives an empty buffer.
        ByteBuffer copy = ByteBuffer.allocate(source.remaining());
        // duplicate shares the content but has its own position, so the put leaves the source's
        // position unchanged.
        copy.put(source.duplicate());
        // The put advanced the position to the end; rewind returns it to 0 so the copy reads from
        // its start.
        copy.rewind();
        return copy;
    }
}

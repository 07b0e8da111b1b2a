/*
 * Mutable holder for one camera frame passed from FrameReader to VideoRecorder.encodeFrame: the
 * raw NV21-style bytes plus width, height, orientation code, mirror flag, target color format and
 * a millisecond value that advances presentation time.
 */
package video.recorder;

public final class FrameData {
    public byte[] data;
    public long timestampMs;
    public int orientation;
    public boolean mirrored;
    public int width;
    public int height;
    public int colorFormat;

    public FrameData() {
    }

    public FrameData(byte[] data, long timestampMs, int orientation, boolean mirrored,
              int width, int height, int colorFormat) {
        this.data = data;
        this.timestampMs = timestampMs;
        this.orientation = orientation;
        this.mirrored = mirrored;
        this.width = width;
        this.height = height;
        this.colorFormat = colorFormat;
    }
}

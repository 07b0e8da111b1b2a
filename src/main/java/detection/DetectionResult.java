/*
 * Holds a final reference to the caller's array; the bytes are shared, not copied.
 */
package detection;

/** One input image of a match request: the encoded image as sent. */
public final class DetectionResult {
    public final byte[] image;

    public DetectionResult(byte[] image) {
        this.image = image;
    }
}

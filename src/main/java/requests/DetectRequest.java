/*
 * A mutable holder with two public fields, both null until they are set.
 */
package requests;

/** One detect call: the image (encoded bytes) and the caller's tag. */
public final class DetectRequest {
    public byte[] image;
    public String tag;
}

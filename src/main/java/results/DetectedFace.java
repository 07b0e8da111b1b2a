/*
 * An immutable holder for one detected face, read by JsonEncoders.encodeDetection. Quality checks,
 * attributes and landmarks are lists, and roi and originalRect are Android Rects that become [x,
 * y, width, height] arrays there.
 */
package results;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/** One face the face service detected in an image. */
public final class DetectedFace {
    public final List<AttributeSet2> quality;
    public final List<AttributeValue> attributes;
    public final List<Point> landmarks;
    /** The face's crop, a Base64 image. */
    public final String crop;
    public final Rect roi;
    public final Rect originalRect;

    public DetectedFace(List<AttributeSet2> quality, List<AttributeValue> attributes, List<Point> landmarks, String crop, Rect roi, Rect originalRect) {
        this.quality = quality;
        this.attributes = attributes;
        this.landmarks = landmarks;
        this.crop = crop;
        this.roi = roi;
        this.originalRect = originalRect;
    }
}

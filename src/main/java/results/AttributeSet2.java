/*
 * An immutable record of one quality check. Its only work is in the constructor, which turns the
 * name text into an AttributeName.
 */
package results;

import app.capture.AttributeName;
import app.capture.ImageQualityStatus;
import app.capture.QualityCheckType;
import values.DoubleRange;

/** One quality check of a detected face: its group, name, status, allowed range and value. */
public final class AttributeSet2 {
    public final QualityCheckType group;
    public final AttributeName name;
    public final ImageQualityStatus status;
    public final DoubleRange range;
    public final double value;

    public AttributeSet2(QualityCheckType group, String name, ImageQualityStatus status, DoubleRange range, double value) {
        this.group = group;
        // Only what AttributeName.of returns is kept; the raw name text is not stored.
        this.name = AttributeName.of(name);
        this.status = status;
        this.range = range;
        this.value = value;
    }
}

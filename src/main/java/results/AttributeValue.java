/*
 * An immutable holder for one face attribute. Value and range are separate fields, and confidence
 * is a boxed Double so it can be null when absent.
 */
package results;

import app.capture.AttributeType;
import values.DoubleRange;

/** One attribute of a detected face: a value as text, or a range, and its confidence. */
public final class AttributeValue {
    public final AttributeType attribute;
    public final String value;
    public final Double confidence;
    public final DoubleRange range;

    public AttributeValue(AttributeType attribute, String value, Double confidence, DoubleRange range) {
        this.attribute = attribute;
        this.value = value;
        this.confidence = confidence;
        this.range = range;
    }
}

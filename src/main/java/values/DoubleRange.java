/*
 * Keeps the given array itself, not a copy, so writes through the caller's array show here.
 */
package values;

/** A detection value's range: the numbers the face service gives, in order. */
public final class DoubleRange {
    public final double[] values;

    public DoubleRange(double[] values) {
        this.values = values;
    }
}

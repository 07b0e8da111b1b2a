// Stand-in for androidx.core's ColorUtils.
package h0;

public final class a_2 {
    private a_2() {
    }

    /** setAlphaComponent: the colour with its alpha replaced. */
    public static int c(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}

// Stand-in for Material's ViewUtils.RelativePadding: a view's own padding, before insets are added.
package util;

public final class InsetsPadding {
    public int start;
    public int end;
    public int bottom;

    public InsetsPadding(int start, int end, int bottom) {
        this.start = start;
        this.end = end;
        this.bottom = bottom;
    }
}

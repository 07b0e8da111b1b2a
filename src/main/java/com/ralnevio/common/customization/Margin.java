/*
 * Four nullable Integer sides, each null until set. Boxing lets a side be absent rather than zero.
 */
package com.ralnevio.common.customization;

/** Margins in dp; a null side is not tied to the layout. Filled by CustomizationViews.parseObject through the setters. */
public final class Margin {
    private Integer start;
    private Integer end;
    private Integer top;
    private Integer bottom;

    /**
     * Returns the boxed value, so callers must check for null before unboxing it.
     */
    public Integer getStart() { return start; }
    public void setStart(Integer start) { this.start = start; }
    public Integer getEnd() { return end; }
    public void setEnd(Integer end) { this.end = end; }
    public Integer getTop() { return top; }
    public void setTop(Integer top) { this.top = top; }
    public Integer getBottom() { return bottom; }
    public void setBottom(Integer bottom) { this.bottom = bottom; }
}

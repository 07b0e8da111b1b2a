/*
 * Four int sides in start, top, end, bottom order. Unlike Margin's sides, they are primitives, so
 * an unset side reads as 0 and cannot be told apart from an explicit 0.
 */
package com.ralnevio.common.customization;

/** Padding in dp. Filled by CustomizationViews.parseObject through the setters. */
public final class Padding {
    private int start;
    private int top;
    private int end;
    private int bottom;

    public int getStart() { return start; }
    public void setStart(int start) { this.start = start; }
    public int getTop() { return top; }
    public void setTop(int top) { this.top = top; }
    public int getEnd() { return end; }
    public void setEnd(int end) { this.end = end; }
    public int getBottom() { return bottom; }
    public void setBottom(int bottom) { this.bottom = bottom; }
}

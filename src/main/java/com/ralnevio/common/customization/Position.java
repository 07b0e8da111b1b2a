/*
 * Two nullable Doubles, h and v, one per axis; each stays null until its setter runs.
 */
package com.ralnevio.common.customization;

/** A position from 0 to 2 on each axis, 1 the middle; a null axis is placed by the margins. Filled by CustomizationViews.parseObject through the setters. */
public final class Position {
    private Double h;
    private Double v;

    public Double getH() { return h; }
    public void setH(Double h) { this.h = h; }
    public Double getV() { return v; }
    public void setV(Double v) { this.v = v; }
}

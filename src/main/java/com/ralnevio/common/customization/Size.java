/*
 * Two int dimensions that start at 0, so a Size whose setters never run already reads as wrap
 * content on both axes.
 */
package com.ralnevio.common.customization;

/** A view size in dp; 0 or less means wrap content. Filled by CustomizationViews.parseObject through the setters. */
public final class Size {
    private int width;
    private int height;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}

/*
 * Plain bean with no checks. Padding starts at 0 and the three strings start at null, so a reader
 * must handle an image with neither data nor name set.
 */
package com.ralnevio.common.customization;

/** A button's image: Base64 data or a drawable name, its placement and padding in dp. Filled by CustomizationViews.parseObject through the setters. */
public final class ButtonImage {
    private int padding;
    private String data;
    private String placement;
    private String name;

    public int getPadding() { return padding; }
    public void setPadding(int padding) { this.padding = padding; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getPlacement() { return placement; }
    public void setPlacement(String placement) { this.placement = placement; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

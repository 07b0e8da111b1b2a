/*
 * Plain bean for one image in a parsed customization. It has the same layout fields as Button and
 * Label and, in place of text, an image source and a scale mode. Getters return what the setters
 * stored, with no checks.
 */
package com.ralnevio.common.customization;

/** An image object: Base64 data or a drawable name, scaled by contentMode. Filled by CustomizationViews.parseObject through the setters. */
public final class Image {
    private int backLayer;
    private String background;
    private int borderRadius;
    private Padding padding;
    /**
     * 1.0 until set. getAlpha unboxes this value, so it throws if setAlpha was given null.
     */
    private Double alpha = 1.0;
    private Size size;
    private Margin margin;
    private Position position;
    /**
     * A scale mode kept as text; nothing here checks it against a set of known values.
     */
    private String contentMode;
    /**
     * data and name are independent fields; neither is required, and both may be null.
     */
    private String data;
    private String name;

    public int getBackLayer() { return backLayer; }
    public void setBackLayer(int backLayer) { this.backLayer = backLayer; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public int getBorderRadius() { return borderRadius; }
    public void setBorderRadius(int borderRadius) { this.borderRadius = borderRadius; }
    public Padding getPadding() { return padding; }
    public void setPadding(Padding padding) { this.padding = padding; }
    public float getAlpha() { return alpha.floatValue(); }
    public void setAlpha(Double alpha) { this.alpha = alpha; }
    public Size getSize() { return size; }
    public void setSize(Size size) { this.size = size; }
    public Margin getMargin() { return margin; }
    public void setMargin(Margin margin) { this.margin = margin; }
    public Position getPosition() { return position; }
    public void setPosition(Position position) { this.position = position; }
    public String getContentMode() { return contentMode; }
    public void setContentMode(String contentMode) { this.contentMode = contentMode; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

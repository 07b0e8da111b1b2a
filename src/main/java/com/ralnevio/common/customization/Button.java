/*
 * Plain mutable bean for one button in a parsed UI customization. It carries the layout fields it
 * shares with Image and Label (back layer, background, radius, padding, alpha, size, margin,
 * position), plus text styling, an image and a tag. It does no checking, and readers see exactly
 * what the setters stored.
 */
package com.ralnevio.common.customization;

/** A button object, reused by tag; style names a style resource. Filled by CustomizationViews.parseObject through the setters. */
public final class Button {
    private int backLayer;
    private String background;
    private int borderRadius;
    private Padding padding;
    /**
     * Starts at 1.0, full opacity, until setAlpha runs. If null is passed there, getAlpha throws
     * when it unboxes.
     */
    private Double alpha = 1.0;
    private Size size;
    private Margin margin;
    private Position position;
    /**
     * The key by which a button is reused. It is 0 until set, so buttons never given a tag all
     * share that value.
     */
    private int tag;
    /**
     * Kept as a name rather than a resource id, so it must be looked up before use.
     */
    private String style;
    private String title;
    /**
     * Buttons start enabled unless setEnabled(false) is called.
     */
    private boolean enabled = true;
    private ButtonImage image;
    /**
     * Starts at 0.0 rather than null so getFontSize always has a number to narrow to float before
     * any setter runs.
     */
    private Double fontSize = 0.0;
    private String fontColor;
    private String alignment;
    private String fontStyle;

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
    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
    public String getStyle() { return style; }
    public void setStyle(String style) { this.style = style; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean getEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public ButtonImage getImage() { return image; }
    public void setImage(ButtonImage image) { this.image = image; }
    public float getFontSize() { return fontSize.floatValue(); }
    public void setFontSize(Double fontSize) { this.fontSize = fontSize; }
    public String getFontColor() { return fontColor; }
    public void setFontColor(String fontColor) { this.fontColor = fontColor; }
    public String getAlignment() { return alignment; }
    public void setAlignment(String alignment) { this.alignment = alignment; }
    public String getFontStyle() { return fontStyle; }
    public void setFontStyle(String fontStyle) { this.fontStyle = fontStyle; }
}

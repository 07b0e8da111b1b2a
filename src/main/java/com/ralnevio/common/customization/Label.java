/*
 * Plain bean for one text object of a parsed customization. It carries the layout fields Button
 * and Image also carry, then the text and its font colour, size, alignment, style and name.
 * Setters store values as given, and getters narrow the two Doubles to float.
 */
package com.ralnevio.common.customization;

/** A text object; fontName names a font resource. Filled by CustomizationViews.parseObject through the setters. */
public final class Label {
    private int backLayer;
    private String background;
    private int borderRadius;
    private Padding padding;
    /**
     * Full opacity, 1.0, until setAlpha runs. If null is stored here, getAlpha throws on unboxing.
     */
    private Double alpha = 1.0;
    private Size size;
    private Margin margin;
    private Position position;
    /**
     * Null until set; nothing here supplies fallback text.
     */
    private String text;
    /**
     * Starts at 0.0 so getFontSize has a number before any setter runs; for example, 14.0 set here
     * comes back as 14f.
     */
    private Double fontSize = 0.0;
    private String fontColor;
    /**
     * alignment and fontStyle are free text and are not checked against any set of values.
     */
    private String alignment;
    private String fontStyle;
    private String fontName;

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
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public float getFontSize() { return fontSize.floatValue(); }
    public void setFontSize(Double fontSize) { this.fontSize = fontSize; }
    public String getFontColor() { return fontColor; }
    public void setFontColor(String fontColor) { this.fontColor = fontColor; }
    public String getAlignment() { return alignment; }
    public void setAlignment(String alignment) { this.alignment = alignment; }
    public String getFontStyle() { return fontStyle; }
    public void setFontStyle(String fontStyle) { this.fontStyle = fontStyle; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }
}

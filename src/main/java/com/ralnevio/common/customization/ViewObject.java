/*
 * Three nullable slots, all null until a setter runs. The setters are independent, so setting one
 * leaves the other two as they were.
 */
package com.ralnevio.common.customization;

/** One customization object: exactly one of image, label or button is set. Filled by CustomizationViews.parseObject through the setters. */
public final class ViewObject {
    private Image image;
    private Label label;
    private Button button;

    public Image getImage() { return image; }
    public void setImage(Image image) { this.image = image; }
    public Label getLabel() { return label; }
    public void setLabel(Label label) { this.label = label; }
    public Button getButton() { return button; }
    public void setButton(Button button) { this.button = button; }
}

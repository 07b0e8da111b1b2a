/*
 * Root of a parsed customization: an ordered list of objects that starts empty rather than null
 * and can be replaced whole through setObjects.
 */
package com.ralnevio.common.customization;

import java.util.ArrayList;
import java.util.List;

/** The parsed UI customization: its objects, each an image, a label or a button. Filled by CustomizationViews.parseObject through the setters. */
public final class JsonCustomization {
    private List<ViewObject> objects = new ArrayList<>();

    public List<ViewObject> getObjects() { return objects; }
    public void setObjects(List<ViewObject> objects) { this.objects = objects; }
}

package api.model;

import android.graphics.Rect;

import java.util.ArrayList;

/** represents detection data. */
public final class Detection {
    /** label. */
    public String label = "";

    /** confidence.  */
    public double confidence;

    /** detected bounds. */
    public Rect bounds;

    /** list of items. */
    public final ArrayList items = new ArrayList<>();
}

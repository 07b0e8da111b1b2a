package app.liveness2;

import android.graphics.Point;

/**
 * Two corner points; both are null until assigned.
 */
public final class BoundsRect {
    public Point bottomRight;
    public Point topLeft;
}

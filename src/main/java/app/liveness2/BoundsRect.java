package app.liveness2;

import android.graphics.Point;

/**
 * One oval of the core: its semi-axes and its centre; both are null until assigned.
 */
public final class BoundsRect {
    public Point center;
    public Point axes;
}

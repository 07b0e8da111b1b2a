package app.liveness2;

import android.graphics.RectF;
import app.core.SectorInfo;

/**
 * Plain mutable holder; references stay null and numbers zero until assigned.
 */
public final class FrameData {
    public SectorInfo detector;
    public RectF faceBounds;
    public int faceCount;
    public String frameId;

    public int frameHeight;
    public int frameWidth;
    public String[] labels;
    public float confidence;
    public int sectorIndex;
    public FrameInfo sectorInfo;
}

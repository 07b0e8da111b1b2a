/*
 * A mutable holder whose fields keep Java defaults until set. Settings copies them under other
 * names, and a zero or negative timeout means none.
 */
package scansettings;

/** The values of a face scan's Settings, set one by one before the Settings is built. */
public final class SettingsBuilder {
    public int scanEqualClass;
    public boolean showFaceFrame;
    public boolean doContinue;
    public boolean drawFaceCircle;
    public boolean keepFaceTracking;
    public Class scanFrameStartClass;
    public float faceCircleScaleX;
    public float faceCircleScaleY;
}

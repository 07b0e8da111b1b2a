/*
 * Mutable fields that keep Java defaults until set. ConfigSnapshot's constructor copies each one
 * into a differently named field and treats a null skip list as empty.
 */
package scansettings;

import app.capture.ScreenStep;

/** The values of a capture's ConfigSnapshot, set one by one before the snapshot is built. */
public final class ConfigBuilder {
    public boolean doStartScan;
    public boolean scanEqualClass;
    public Class startActivityClass;
    public int signChannelId;
    public boolean doLogSteps;
    public Class doPostFb;
    public boolean drawFaceFrame;
    public String label;
    public ScreenStep[] skipScanSteps;
}

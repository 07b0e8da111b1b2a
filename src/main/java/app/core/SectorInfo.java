package app.core;

/**
 * The native core's detail on the sectors of a frame.
 */
public final class SectorInfo {
}

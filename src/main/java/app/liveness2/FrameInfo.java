package app.liveness2;

/**
 * The native core's detail on one frame.
 */
public final class FrameInfo {
}

/*
 * A mutable flag object: finished starts false, and ExecuteTask sets it at status 3 or 4.
 */
package app.detector;

/**
 * One detection session of the native core; frames stop going to the core once it is finished.
 */
public final class DetectorSession {
    public boolean finished;
}

/*
 * Logs the autofocus outcome: success is the only value kept, and run writes it as succeeded or
 * failed at debug level.
 */
package app.model;

import app.camera.Camera2Fragment;

import logging.AppLogger;

/**
 * Kind 2 reports an autofocus outcome on the main thread.
 */
public final class CallbackExecutor implements Runnable {
    public final boolean success;

    public CallbackExecutor(int kind, Camera2Fragment owner, boolean success) {
        this.success = success;
    }

    @Override
    public final void run() {
        AppLogger.debug("Autofocus " + (this.success ? "succeeded" : "failed"));
    }
}

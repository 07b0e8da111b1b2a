/*
 * Builds a LivenessController and wires its config and callbacks before returning it, so the
 * caller gets a ready client.
 */
package app.network;

import java.lang.ref.Reference;

import app.liveness.LivenessApiCallback;
import app.liveness2.LivenessController;
import lantato.JsonWrapper;

/** Builds the liveness screen's face service client. */
public final class LivenessClientFactory {
    private LivenessClientFactory() {
    }

    /**
     * A client of the service at url, with the request options wrapperRef holds, that answers the
     * screen callback refers to: the start of a transaction and each upload's verdict.
     */
    public static LivenessController create(String url, Reference wrapperRef, Reference<LivenessApiCallback> callback) {
        LivenessController controller = new LivenessController(url);
        // A null wrapperRef leaves the controller's config unset; a Reference whose referent is
        // cleared sets it to null.
        if (wrapperRef != null) {
            controller.config = (JsonWrapper) wrapperRef.get();
        }
        // The same screen callback serves as both livenessDetector and faceDetector; it is null if
        // the Reference has been cleared.
        controller.livenessDetector = callback.get();
        controller.faceDetector = callback.get();
        return controller;
    }
}

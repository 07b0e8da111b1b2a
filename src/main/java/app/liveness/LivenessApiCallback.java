/*
 * Holds a strong reference to the activity. LivenessClientFactory reaches it through a Reference
 * and stores it on the controller.
 */
package app.liveness;

import com.ralnevio.facesdk.LivenessCaptureActivity;

/** The way back from the face service client to the liveness screen that waits for its answers. */
public final class LivenessApiCallback {
    public final LivenessCaptureActivity activity;

    public LivenessApiCallback(LivenessCaptureActivity activity) {
        this.activity = activity;
    }
}

/*
 * Each instance runs once on the main thread and acts on the activity's fields by mode. The poster
 * sets result before the task runs.
 */
package app.liveness;

import faceresult.FaceResultBitmap;

import com.ralnevio.facesdk.LivenessCaptureActivity;

/**
 * Runs on the main thread with the result that ExecuteTask (kind 6) built. Mode 0 follows a session
 * stopped by the core's timeout or by leaving the screen: the result waits as the pending one, which
 * a close or back delivers, unless the service's verdict on the aborted session came first. Modes 1
 * (back) and 2 (close) deliver the result. Mode 3 ends the one-second settle after a stage change,
 * so that frames reach the core again.
 */
public final class LivenessTask implements Runnable {
    public final LivenessCaptureActivity activity;
    public final int mode;
    public FaceResultBitmap result;

    public LivenessTask(LivenessCaptureActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 3 ignores result and only clears the capture flag.
        if (mode == 3) {
            activity.isCaptureActive = false;
        } else if (mode != 0) {
            activity.finishWithResult(result);
        } else if (activity.pendingResult == null) {
            activity.pendingResult = result;
        }
    }
}

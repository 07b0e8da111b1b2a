/*
 * Runs one of two jobs against a FaceDetectionCore, using state shared on that core: its latch,
 * paused flag, targetSector, listener and mainHandler. Mode 0 waits out a pause, pauses the
 * detector and sends an abort request to the engine session. It decodes the reply and posts the
 * outcome to the main handler. Any other mode switches the LivenessActivity listener to the core's
 * current target sector and resets that screen's sector state.
 */
package app.liveness2;

import app.capture.SessionState;
import mapping.ApiMapper;
import app.decode.ResultDecoder;
import app.engine.EngineSession;
import app.liveness.LivenessActivity;
import logging.AppLogger;
import engine.EngineResult;

import java.util.concurrent.CountDownLatch;

/**
 * Mode 0 aborts the engine session; any other mode applies the controller's targetSector as the new
 * target sector.
 */
public final class DetectorTask implements Runnable {
    public final int mode;
    public final FaceDetectionCore detectorController;

    public DetectorTask(FaceDetectionCore detectorController, int mode) {
        this.mode = mode;
        this.detectorController = detectorController;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FaceDetectionCore detectorController = this.detectorController;
        switch (mode) {
            case 0:
                // While paused, the running thread waits on a fresh latch until resume counts it
                // down. The latch is made before the check, so a resume between the two still
                // opens it.
                detectorController.latch = new CountDownLatch(1);
                if (detectorController.paused) {
                    try {
                        AppLogger.debug("Waiting when frame detection complete...");
                        detectorController.latch.await();
                    } catch (InterruptedException e) {
                        AppLogger.logInterrupted();
                    }
                }
                AppLogger.debug("Set detector on pause before abort operation");
                // The detector is paused again once any earlier pause has been waited out, before
                // the abort request goes to the engine.
                detectorController.pause();
                AppLogger.debug("Run abourt operation");
                // The result of getClass() is not used. The call throws NullPointerException when
                // detectorHelper is null, which ends the task before the abort.
                detectorController.detectorHelper.getClass();
                AppLogger.debug("abort session");
                EngineSession session = ApiMapper.session;
                EngineResult abortResult = null;
                // Without a session no abort is sent, and the task returns without posting
                // anything to the main thread.
                if (session != null) {
                    AppLogger.debug(String.format("params: %s", "{\"abortSession\": true}"));
                    long currentTimeMillis = System.currentTimeMillis();
                    abortResult = ApiMapper.session.process(3, "{\"abortSession\": true}", null);
                    AppLogger.debug(String.format("Core process time %s ms",
                            Long.valueOf(System.currentTimeMillis() - currentTimeMillis)));
                    // Replies longer than 3000 characters are cut to their first 3000 in the log.
                    AppLogger.debug(String.format("Result abort session: %s",
                            abortResult.toString().length() > 3000
                                    ? abortResult.toString().substring(0, 3000)
                                    : abortResult));
                }
                if (abortResult != null) {
                    // The reply is cast to String before decoding.
                    FrameData decode = ResultDecoder.decode((String) abortResult.reply);
                    if (decode == null) {
                        // A reply that cannot be decoded still ends the run: the listener's
                        // onComplete is called on the main thread.
                        detectorController.mainHandler.post(new ListenerNotifier(detectorController.listener, 0));
                        return;
                    } else {
                        // A decoded reply goes to MediaUploadTask mode 0 on the main thread,
                        // together with the raw result.
                        detectorController.mainHandler.post(new MediaUploadTask(detectorController, abortResult, decode, 0));
                        return;
                    }
                }
                return;
            default:
                // targetSector is read when the task runs, not when it was created.
                int i = detectorController.targetSector;
                // The cast requires the listener to be a LivenessActivity; any other listener
                // throws ClassCastException here.
                LivenessActivity v = (LivenessActivity) detectorController.listener;
                v.viewBinding.faceOverlayLayout.setFaceHoldStill(false);
                v.viewBinding.faceOverlayLayout.animationView.setAnimating(false, null);
                // The log line reads the old sector before it is overwritten below.
                AppLogger.debug("Target sectore changed from " + v.targetSector + " to " + i);
                v.targetSector = i;
                v.viewBinding.faceOverlayLayout.setTargetSector(i);
                // Resetting the retry count starts the new sector with zero retries before the
                // state change is announced.
                v.sessionRetryCount = 0;
                v.setSessionState(SessionState.SECTOR_CHANGED);
                return;
        }
    }
}

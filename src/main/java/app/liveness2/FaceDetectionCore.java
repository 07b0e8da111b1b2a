/*
 * Holds the state of a face detection module: a detector helper, a main-thread handler, a
 * listener, the current processing stage and target sector, a pause flag and a detector session.
 * pause and resume each log the time since the previous call and restamp lastTimeMillis, so their
 * logs measure alternating sleep and work spans. resume also counts down latch when one is set,
 * releasing whatever waits on it. reset clears the session's finished flag and the pause flag.
 */
package app.liveness2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import app.detector.DetectorSession;
import detector.DetectorHelper;
import logging.AppLogger;

public final class FaceDetectionCore {

    public long lastTimeMillis;
    public ProcessingStage stage;
    public int targetSector;
    public final Handler mainHandler;
    public final DetectorHelper detectorHelper;
    public final DetectionListener listener;
    /**
     * Null until assigned; resume then has nothing to count down.
     */
    public CountDownLatch latch;
    public boolean paused;
    public final DetectorSession session = new DetectorSession();

    public FaceDetectionCore(Context context, DetectionListener listener) {
        DetectorHelper detectorHelper = new DetectorHelper(context);
        this.paused = false;
        this.lastTimeMillis = System.currentTimeMillis();
        this.detectorHelper = detectorHelper;
        this.stage = ProcessingStage.eFL_ProcessingStage_Normal;
        this.targetSector = 0;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.listener = listener;
    }

    public final void pause() {
        AppLogger.debug("Pause face detection module");
        AppLogger.debug(String.format("Core sleep time %s ms", System.currentTimeMillis() - this.lastTimeMillis));
        this.lastTimeMillis = System.currentTimeMillis();
        this.paused = true;
    }

    public final void resume() {
        AppLogger.debug("Resume face detection module");
        AppLogger.debug("Public resume face detector module");
        AppLogger.debug(String.format("Performance: Full process time %s ms", System.currentTimeMillis() - this.lastTimeMillis));
        this.lastTimeMillis = System.currentTimeMillis();
        this.paused = false;
        // Read into a local once, so the null check and the countdown see the same latch.
        CountDownLatch latch = this.latch;
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * Readies the module for a new core session: frames are taken again.
     */
    public final void reset() {
        this.session.finished = false;
        this.paused = false;
    }
}

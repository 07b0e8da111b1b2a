/*
 * Runs off the main thread and hands its outcome back through posted Runnables, so UI state
 * changes only on the main thread. Kind 7 calls the core synchronously, decodes the reply, sets
 * stage, target sector or the session's finished flag, and then resumes the detector so that the
 * next frame can flow. Kind 6 fills a LivenessTask with its result before posting it. Kind 11
 * completes a TaskCompletionSource directly.
 */
package app.executor;

import faceresult.FaceResultBitmap;

import apps.AppRegistry;

import app.capture.SdkError;
import app.decode.ResultDecoder;
import app.engine.EngineSession;
import app.liveness.LivenessTask;
import app.liveness2.DetectorTask;
import app.liveness2.FaceDetectionCore;
import app.liveness2.FrameData;
import app.liveness2.MediaUploadTask;
import app.liveness2.ProcessingStage;

import com.ralnevio.facesdk.LivenessCaptureActivity;

import engine.EngineResult;

import com.google.android.gms.tasks.TaskCompletionSource;

import face.errors.CaptureException;

import firebasecore.FirebaseInitResult;

import logging.AppLogger;

import mapping.ApiMapper;

import java.nio.ByteBuffer;

/**
 * A background task whose job is picked by kind. Kind 7 runs one camera frame through the native
 * core and hands its answer to the detector's listener on the main thread. Kind 6 builds a
 * liveness session's closing error result for its LivenessTask.
 */
public final class ExecuteTask implements Runnable {
    /**
     * target, first and second are untyped, and each kind casts them. Kind 7 expects a
     * FaceDetectionCore, a ByteBuffer frame and a String info. Kind 6 expects a
     * LivenessCaptureActivity, an SdkError and a LivenessTask. Kind 11 uses an AppRegistry and a
     * TaskCompletionSource.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public ExecuteTask(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                FaceDetectionCore detector = (FaceDetectionCore) this.target;
                // The session is read from a static field. When it is null, the frame is skipped,
                // but resume below still runs, so capture does not stall.
                EngineSession session = ApiMapper.session;
                if (session != null) {
                    // 1 is the core's frame command; the frame info JSON goes with the NV21 bytes.
                    EngineResult result = session.process(1, (String) this.second, ((ByteBuffer) this.first).array());
                    // A null or non-JSON reply decodes to null, and then nobody hears about this
                    // frame.
                    FrameData frame = ResultDecoder.decode((String) result.reply);
                    if (frame != null) {
                        notifyListener(detector, result, frame);
                    }
                }
                // The next frame is taken only after this one is handled.
                detector.resume();
                return;
            }
            case 6: {
                // A liveness session ends with this error: its LivenessTask gets the result on the
                // main thread.
                LivenessCaptureActivity activity = (LivenessCaptureActivity) this.target;
                FaceResultBitmap result = new FaceResultBitmap(5);
                result.f = new CaptureException((SdkError) this.first);
                // The task is filled before it is posted, so result is already set when it runs on
                // the main thread.
                LivenessTask task = (LivenessTask) this.second;
                task.result = result;
                activity.mainHandler.post(task);
                return;
            }
            case 11: {
                // firebase_core's initializeApp, second half: the new app's name and options answer the call.
                AppRegistry app = (AppRegistry) this.first;
                ((TaskCompletionSource) this.second).setResult(new FirebaseInitResult(app.name, app.options));
                // The TaskCompletionSource is completed from this thread; its listeners are not
                // posted through a handler here.
                return;
            }
            default:
                return;
        }
    }

    /**
     * Status 2 moves to the near stage, 3 ends with the best frame and the package, 4 is the
     * timeout. A later change of the target sector is applied by DetectorTask.
     */
    private static void notifyListener(FaceDetectionCore detector, EngineResult result, FrameData frame) {
        // Only status codes 2, 3 and 4 return early; any other code falls through to the sector
        // check below.
        switch (result.statusCode) {
            case 2: {
                // The near stage starts with its first target sector.
                AppLogger.debug("Core moved to the near stage");
                detector.stage = ProcessingStage.eFL_ProcessingStage_Near;
                // A negative sectorIndex, including the decoder's -1 for a missing one, is clamped
                // to 0. Example: -1 gives 0, and 5 gives 5.
                detector.targetSector = Math.max(frame.sectorIndex, 0);
                byte[] stageData = (byte[]) result.data;
                // Data and sector are copied into locals so that the lambda, which runs later on
                // the main thread, sees the values as they are now, even if targetSector changes
                // before it runs.
                int sector = detector.targetSector;
                detector.mainHandler.post(() -> detector.listener.onFrame(stageData, sector));
                return;
            }
            case 3:
                // The flag is set here, on the background thread and before posting, so the gate
                // takes effect without waiting for the main thread.
                detector.session.finished = true;
                // The last argument picks MediaUploadTask's mode: 2 for the finished capture, and
                // 1 for the timeout at 386.
                detector.mainHandler.post(new MediaUploadTask(detector, result, frame, 2));
                return;
            case 4:
                detector.session.finished = true;
                detector.mainHandler.post(new MediaUploadTask(detector, result, frame, 1));
                return;
            default:
                break;
        }
        // Only a valid, changed sector posts a DetectorTask. Example: with target 3, a reply of 3
        // or -1 does nothing, and a reply of 4 sets the target to 4 and posts.
        if (frame.sectorIndex >= 0 && frame.sectorIndex != detector.targetSector) {
            detector.targetSector = frame.sectorIndex;
            detector.mainHandler.post(new DetectorTask(detector, 1));
        }
    }
}

/*
 * Hands one converted NV21 frame to the liveness screen on the main thread. For modes other than
 * 3, and only while the fragment has a callback and cameraReady is set, the frame first goes to
 * the screen's VideoRecorder while recording is on. There it is either kept in memory or written
 * to a file by a new thread. Then, unless capture is already finished, a copy goes with camera
 * exposure data and device orientation to the face detector, which runs on its own thread. In
 * every mode the task ends by setting the fragment's firstFrame, which reopens ImageListener's
 * gate so that only one frame is processed at a time.
 */
package app.camera;

import android.graphics.Bitmap;

import app.detector.DetectorSession;
import app.executor.ExecuteTask;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.support.FrameFileWriter;

import app.liveness2.FaceDetectionCore;

import app.liveness.LivenessActivity;

import video.recorder.FrameData;
import video.recorder.VideoRecorder;

import logging.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameNotifyTask implements Runnable {
    public final ImageListener processor;
    public final int mode;
    public final byte[] data;
    public final long startTime;

    public FrameNotifyTask(ImageListener processor, int mode, Bitmap bitmap, byte[] data, long startTime) {
        this.processor = processor;
        this.mode = mode;
        this.data = data;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // The target is the Camera2Fragment given to ImageListener, and the fragment's callback
        // must be the LivenessActivity because of the cast below.
        Object target = this.processor.target;
        if (this.mode != 3) {
            long currentTimeMillis = System.currentTimeMillis();
            BaseCameraFragment base = (Camera2Fragment) target;
            CameraCallback listener = base.callback;
            if (listener != null && base.cameraReady) {
                LivenessActivity activity = (LivenessActivity) listener;
                VideoRecorder recorder = activity.videoRecorder;
                byte[] data = this.data;
                if (recorder != null && activity.recording && activity.recordingState != -1) {
                    long elapsed;
                    // elapsed is the gap in milliseconds since the previous recorded frame, and 0
                    // for the first one.
                    if (activity.timestamp > 0L) {
                        elapsed = System.currentTimeMillis() - activity.timestamp;
                        AppLogger.debug("Performance: Time between video frames " + elapsed);
                    } else {
                        elapsed = 0L;
                    }
                    activity.timestamp = System.currentTimeMillis();
                    VideoRecorder videoRecorder = activity.videoRecorder;
                    int recordingId = activity.recordingState;
                    boolean modeFlag;
                    // modeFlag is true when the fragment's facing is 1. It is stored with each
                    // frame and written into the file name.
                    if (activity.cameraFragment.facing == 1) {
                        modeFlag = true;
                    } else {
                        modeFlag = false;
                    }
                    List frames = videoRecorder.pendingFrames;
                    int state = videoRecorder.state;
                    // Recorder states 2, 3 and 4 stop further frames. While writerThreads holds 15
                    // or more entries, new frames are dropped.
                    if (state != 2 && state != 3 && state != 4 && data != null) {
                        CopyOnWriteArrayList threads = videoRecorder.writerThreads;
                        if (threads.size() < 15) {
                            if (videoRecorder.keepFrames) {
                                byte[] copy;
                                try {
                                    // The in-memory list gets its own copy of the frame rather
                                    // than the shared data array.
                                    copy = new byte[data.length];
                                    System.arraycopy(data, 0, copy, 0, data.length);
                                } catch (OutOfMemoryError e) {
                                    // Running out of memory sets state 2, which the check above
                                    // treats as stopped, and frees the buffered frames.
                                    videoRecorder.state = 2;
                                    frames.clear();
                                    AppLogger.error(e.getMessage());
                                    copy = null;
                                }
                                if (copy != null) {
                                    frames.add(new FrameData(copy, elapsed, recordingId, modeFlag, videoRecorder.frameWidth, videoRecorder.frameHeight, videoRecorder.colorFormat));
                                    // The list is capped: adding the 90th frame removes the
                                    // oldest, which leaves 89.
                                    if (frames.size() >= 90) {
                                        frames.remove(0);
                                    }
                                }
                            } else {
                                long fileTime = System.currentTimeMillis();
                                // The file name joins tempDir, the current time, the recording id
                                // and modeFlag, with an .nv21 extension. The writer thread
                                // receives the original data array, not a copy.
                                File file = new File(videoRecorder.tempDir + "/Live_" + fileTime + "_" + recordingId + "_" + modeFlag + ".nv21");
                                Thread thread = new Thread(new FrameFileWriter(videoRecorder, data, file, elapsed));
                                threads.add(thread);
                                thread.start();
                                AppLogger.debug("Current thread count: " + threads.size());
                            }
                        }
                    }
                }
                // After capture completes, frames are ignored. The post-increment logs only the
                // first five of them (counts 0 to 4), and the count resets once capture is no
                // longer active.
                if (activity.isCaptureActive) {
                    if (activity.ignoredFrameCount++ < 5) {
                        AppLogger.debug("onFrame: Preview frame when completed already, ignoring");
                    }
                } else {
                    activity.ignoredFrameCount = 0;
                    if (!activity.captureManager.session.finished) {
                        if (ByteBuffer.wrap(data) != null) {
                            AppLogger.debug("onFrame: put frame to Face Detector Module");
                            FaceDetectionCore detector = activity.captureManager;
                            // The detector gets its own copy wrapped in a buffer, because it works
                            // on a separate thread while later frames keep arriving.
                            byte[] frameCopy = Arrays.copyOf(data, data.length);
                            ByteBuffer buffer = ByteBuffer.wrap(frameCopy);
                            Camera2Fragment camera = activity.cameraFragment;
                            // CaptureListener stores these values while the fragment's afState is
                            // 0, and any of them may be null.
                            Float exposureTime = camera.exposureTime;
                            Integer iso = camera.iso;
                            Float aperture = camera.aperture;
                            // APEX values: Bv = Av + Tv - Sv
                            Float timeValue = exposureTime != null
                                    ? Float.valueOf((float) (-Math.log(exposureTime.floatValue()) / Math.log(2.0))) : null;
                            Float apertureValue = aperture != null
                                    ? Float.valueOf((float) (Math.log(aperture.floatValue()) * 2.0 / Math.log(2.0))) : null;
                            Float speedValue;
                            if (iso != null) {
                                speedValue = (float) (Math.log(iso.intValue() / 3.125) / Math.log(2.0));
                            } else {
                                speedValue = null;
                            }
                            // Bv is only set when all three inputs exist. For 1/30 s, f/2.0 and
                            // ISO 100: Tv = log2 30 ≈ 4.91, Av = 2·log2 2 = 2 and Sv = log2(100 /
                            // 3.125) = 5, so Bv ≈ 2 + 4.91 − 5 = 1.91.
                            Float brightnessValue;
                            if (exposureTime != null && aperture != null && iso != null) {
                                float floatValue = timeValue;
                                brightnessValue = apertureValue + floatValue - speedValue;
                            } else {
                                brightnessValue = null;
                            }
                            // In org.json, putting a null value leaves that key out, so missing
                            // camera values are absent from the object rather than null.
                            JSONObject cameraStateObject = new JSONObject();
                            String cameraState;
                            try {
                                cameraStateObject.put("ExposureTime", exposureTime);
                                cameraStateObject.put("ISO", iso);
                                cameraStateObject.put("BrightnessValue", brightnessValue);
                                cameraState = cameraStateObject.toString();
                            } catch (JSONException e) {
                                AppLogger.logException();
                                cameraState = null;
                            }
                            // The orientation must be JSON object text. If parsing fails, the
                            // stack trace is printed and frameInfo keeps only what was added
                            // before.
                            String deviceOrientation = activity.getDeviceOrientation();
                            JSONObject frameInfoObject = new JSONObject();
                            try {
                                if (cameraState != null) {
                                    frameInfoObject.put("cameraState", new JSONObject(cameraState));
                                }
                                if (deviceOrientation != null) {
                                    frameInfoObject.put("deviceOrientation", new JSONObject(deviceOrientation));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String frameInfo = frameInfoObject.toString();
                            // A paused detector, or a missing or finished session, means the frame
                            // is only logged as skipped.
                            if (!detector.paused) {
                                DetectorSession session = detector.session;
                                if (session != null && !session.finished) {
                                    AppLogger.debug("Set detector on pause before detection");
                                    detector.pause();
                                    // A thread of its own that ends with the frame's detection.
                                    new Thread(new ExecuteTask(detector, buffer, frameInfo, 7)).start();
                                } else {
                                    AppLogger.debug("Face detector skipped frame");
                                }
                            } else {
                                AppLogger.debug("Face detector skipped frame");
                            }
                        }
                    }
                }
            }
            // This measures only the recording and detector hand-off, timed from the start of this
            // branch.
            AppLogger.debug(String.format("Performance: Notify callback with frame: %1$d ms",
                    Long.valueOf(System.currentTimeMillis() - currentTimeMillis)));
        }
        // This is measured from startTime, when ImageListener received the image. Setting
        // firstFrame afterwards lets ImageListener accept the next image.
        AppLogger.debug(String.format("Performance: Full processing of one frame: %1$d ms", new Object[]{Long.valueOf(System.currentTimeMillis() - this.startTime)}));
        ((Camera2Fragment) target).firstFrame = true;
    }
}

/*
 * Abstract base activity for a face liveness capture screen. onCreate binds the capture layout,
 * reads the configuration from the intent, picks a camera (the first front-facing one if none is
 * set), adds a camera fragment and a UI fragment, and builds the detection core and the result
 * uploader. onCameraStarted sets up the torch and close buttons and starts observing shared UI
 * state. startNewSession then sends a JSON start request to the engine, lays out the oval overlay
 * from the reply and, when recording is on, starts a video/avc encoder. onFrame moves the
 * overlay's target sector and onData stops capture and completes the video; close, back and
 * destroy each mark the core's session finished.
 */
package app.liveness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import com.IxleVio.Attendance.R;
import com.ralnevio.facesdk.animation.AnimationSurfaceView;
import com.ralnevio.facesdk.view.FaceAreaView;

import app.model.ChannelHelper;

import common.DataHolder;
import common.DelayedTask;

import app.camera.BaseCameraFragment;
import app.camera.BaseRecordActivity;
import app.camera.Camera2Fragment;
import app.camera.CameraCallback;
import app.capture.CameraError;
import app.capture.SessionError;
import app.capture.SessionState;
import app.liveness.ui.DefaultUiFragment;
import app.liveness.ui.LivenessUiListener;
import app.liveness.ui.NotificationUiFragment;
import app.liveness2.BoundsRect;
import app.liveness2.DetectionListener;
import app.liveness2.FaceCaptureBinding;
import app.liveness2.FaceDetectionCore;
import app.liveness2.LivenessResultRequest;
import app.liveness2.ProcessingStage;
import app.liveness2.StartLayoutBinding;
import app.liveness2.VideoUploadTask;
import app.support.DetectRequest;
import callbacks.DetectionSink;
import config.FaceCaptureConfiguration;
import mapping.ApiMapper;
import engine.EngineResult;
import face.errors.ModuleException;
import handlers.ClickHandler;
import lantato.JsonWrapper;
import lantato.VideoEncoderCompletion;
import logging.AppLogger;
import recording.PendingEncode;
import util.Utils;
import video.recorder.FrameReader;
import video.recorder.VideoRecorder;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the thresholds, timeouts, request id and session-state handling through the
 * abstract methods below. A null from any of the Float or Integer getters leaves that key out of
 * the start request.
 */
public abstract class LivenessActivity extends BaseRecordActivity implements CameraCallback, LivenessUiListener, DetectionListener {

    public FaceCaptureConfiguration configuration;
    /**
     * Assigned in onCreate only after every required view was found, so the code below can
     * dereference its fields without checks.
     */
    public FaceCaptureBinding viewBinding;
    /**
     * When non-null, its tertiary holds the base JSON text of the start request and its primary
     * the label given to the encoder listener and the upload.
     */
    public DetectRequest sessionConfig;
    /**
     * Screen-light flag, set by setLightState only when the camera's flash cannot be used.
     */
    public boolean isLightEnabled;

    /**
     * Window brightness captured in onResume. onPause restores it, and setLightState uses it as
     * the value for light off.
     */
    public float savedBrightness;
    /**
     * Filled from Camera.getNumberOfCameras() in onCreate and bounds the front-camera search
     * there.
     */
    public int cameraCount;

    public HashMap viewCache;

    public static final int STATE_IDLE = 0;

    /**
     * -1 means no camera chosen. onCreate replaces it with the configured id or the first front
     * camera, and it stays -1 only if neither exists.
     */
    public int cameraId = -1;

    public boolean isActive;
    public int livenessStage = 0;
    /**
     * Latest sector index passed to onFrame, kept alongside the overlay's own copy.
     */
    public int targetSector;
    /**
     * Passed as the mode to the PendingEncode listener when encoding starts.
     */
    public int sessionMode = 1;
    /**
     * Reset to 0 at the start of every new session.
     */
    public int sessionRetryCount;
    /** Set by the swap button once the user has changed cameras. */
    public boolean cameraSwitched;

    /**
     * Seconds. startNewSession converts this to normalTimeoutMs by multiplying by 1000 and
     * truncating, so 2.5 becomes 2500.
     */
    public abstract Float getNormalTimeout();

    /**
     * Sent as minBrightness in the start request's config when non-null.
     */
    public abstract Integer getMinBrightness();

    /**
     * Sent as minHoldStillFraction in the start request's config when non-null.
     */
    public abstract Float getMinHoldStillFraction();

    /**
     * Sent as messageQueueSize in the start request's config when non-null.
     */
    public abstract Integer getMessageQueueSize();

    /**
     * Seconds, converted to holdStillNormalTimeoutMs the same way: 1.2 becomes 1200.
     */
    public abstract Float getHoldStillTimeout();

    /**
     * startNewSession calls this with NEW_SESSION before building the request.
     */
    public abstract void setSessionState(SessionState sessionState);

    /**
     * Read only when recording is set, and passed to the VideoRecorder constructor.
     */
    public abstract boolean isVideoRecordingEnabled();

    /**
     * Sent with the uploaded video in uploadLivenessVideo.
     */
    public abstract String getRequestId();

    public abstract String getServiceUrl();

    /**
     * While true, onCameraStarted leaves the torch button out of the configuration's control.
     */
    public abstract boolean isStreaming();

    /**
     * True if either the screen light or the camera flash is on. setLightState uses it to pick the
     * window brightness and the UI theme.
     */
    public final boolean isLightActive() {
        return isLightEnabled || cameraFragment.isFlashOn();
    }

    /**
     * Created in onCreate. Close, back and destroy stop it through its session's finished flag,
     * which is why they check it for null: an early return in onCreate leaves it unset.
     */
    public FaceDetectionCore captureManager; // liveness
    /**
     * Set back to true in onData once capture has ended.
     */
    public boolean isCaptureActive = true;

    /**
     * Built in onCreate from the resolved service URL and used by uploadLivenessVideo.
     */
    public LivenessResultRequest livenessUploader;

    /**
     * Restored by tag or created in onCreate. It stays null when onCreate returns early.
     */
    public NotificationUiFragment uiFragment;

    /**
     * Bound to the main looper. stopTimers and onDestroy clear everything posted to it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final DelayedTask uiRunnable = new DelayedTask(this, 4);

    /**
     * Set after super.finish() so a later onResume finishes again instead of resuming capture.
     */
    public boolean isFinished;

    /** The core's session ended without a result; a screen that reports it overrides this. */
    @Override
    public void onComplete() {
    }

    /** Called when a frame could not be processed; a screen that reports it overrides this. */
    public void onFrameProcessingFailed() {
    }

    /** Drops the session's pending delayed steps, such as the settle after a stage change. */
    public void stopTimers() {
        // A null token removes every pending callback and message of this handler, not just one
        // kind.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * uiFragment is null when onCreate returned early for a missing permission or camera; there is
     * no fragment observer to remove then.
     */
    public void unregisterListeners() {
        NotificationUiFragment ui = this.uiFragment;
        if (ui != null) AppServices.getInstance().getController().getUiStateData().removeObserver(ui.stateObserver);
        // sessionObserver is registered in onCameraStarted and is removed here whatever the state
        // of uiFragment.
        AppServices.getInstance().getController().getUiStateData().removeObserver(sessionObserver);
    }

    /**
     * Observes the controller's UI state data from onCameraStarted. A second SessionObserver,
     * built with 1, observes the status data in onCreate.
     */
    public final SessionObserver sessionObserver = new SessionObserver(this, 0);


    /**
     * Starts a new detection session with the parameters of the application,
     * prepares the oval areas and starts the video encoder.
     * @return true, if detector was started normally, otherwise false
     */
    public boolean startNewSession() {
        sessionRetryCount = 0;
        setSessionState(SessionState.NEW_SESSION);
        AppLogger.info("Called start new session");
        // The caller's request template. When null, the request starts as an empty object.
        DetectRequest config = sessionConfig;

        // Parameter values***********************************************************************
        int width = cameraFragment.getPreviewWidth();
        // Preview height and width become frameHeight and frameWidth, and later the recorder's
        // frame size.
        int height = cameraFragment.getPreviewHeight();
        // Raw sensor orientation, normalized below before it is sent.
        int angle = cameraFragment.sensorOrientation;

        // Gather device information**************************************************************
        int brightnessLevel = -1;
        // brightnessLevel stays -1 if there is no application context.
        Context context = getApplicationContext();
        if (context != null) {
            // Converts the 0–255 system brightness to a percent: 128 gives 128/255*100 = 50.2,
            // truncated to 50. A missing setting returns -1, which gives -0.39 and so 0, not -1.
            brightnessLevel = (int) (Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, -1) / 255.0 * 100.0);
        }

        BatteryManager batteryManager = (BatteryManager) getApplicationContext().getSystemService(BATTERY_SERVICE);
        // Remaining battery as an integer percent, passed with the brightness into the request
        // metadata.
        int batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

        BaseCameraFragment camera = cameraFragment;
        // Camera optics and the subclass settings are read once here, before the JSON is built.
        final float hfov = camera.horizontalFov;
        final float focalLength = camera.focalLength;
        final Float normalTimeout = getNormalTimeout();
        final Integer minBrightness = getMinBrightness();
        final Float minHoldStillFraction = getMinHoldStillFraction();
        final Integer messageQueueSize = getMessageQueueSize();
        final Float holdStillTimeout = getHoldStillTimeout();

        // Normalize the sensor rotation angle
        if (angle == -270) {
            // Folds equivalent angles into one form: -270 becomes 90, 270 becomes -90 and -180
            // becomes 180. Values such as 0, 90, -90 and 180 pass through unchanged.
            angle = 90;
        } else if (angle == 270) {
            angle = -90;
        } else if (angle == -180) {
            angle = 180;
        }

        // Start new session request**************************************************************
        JSONObject request = new JSONObject();
        try {
            if (config != null) {
                // The template's tertiary must be JSON text. If parsing fails, the catch below
                // runs and the request is sent as the empty object made above.
                request = new JSONObject((String) config.tertiary);
            }
            JSONObject configObject = request.optJSONObject("config");
            int scenario;
            // scenario is 1 when the template had no config object and one is created here, and 0
            // when the caller supplied one.
            if (configObject == null) {
                configObject = new JSONObject();
                request.put("config", configObject);
                scenario = 1;
            } else {
                scenario = 0;
            }
            configObject.put("scenario", scenario);
            // These frame and camera keys always overwrite any same-named keys in a supplied
            // config. numChannels is fixed at 3 and debugOutput at true.
            configObject.put("frameWidth", width);
            configObject.put("frameHeight", height);
            configObject.put("fov", hfov);
            configObject.put("focalLength", focalLength);
            configObject.put("numChannels", 3);
            configObject.put("rotationAngle", angle);
            configObject.put("debugOutput", true);
            if (minBrightness != null) {
                configObject.put("minBrightness", minBrightness);
            }
            if (minHoldStillFraction != null) {
                configObject.put("minHoldStillFraction", minHoldStillFraction);
            }
            if (messageQueueSize != null) {
                configObject.put("messageQueueSize", messageQueueSize);
            }
            if (holdStillTimeout != null) {
                // Seconds to whole milliseconds, truncated: 0.75 becomes 750.
                configObject.put("holdStillNormalTimeoutMs", (int) (holdStillTimeout.floatValue() * 1000.0F));
            }
            if (normalTimeout != null) {
                configObject.put("normalTimeoutMs", (int) (normalTimeout.floatValue() * 1000.0F));
            }
            // An existing metadata object is kept and extended; otherwise a new one is attached.
            JSONObject metadata = request.optJSONObject("metadata");
            if (metadata == null) {
                metadata = new JSONObject();
                request.put("metadata", metadata);
            }
            // Adds the brightness percent and battery level gathered above to the metadata object.
            ApiMapper.putDeviceMetadata(brightnessLevel, batteryLevel, metadata);
        } catch (JSONException e) {
            // A JSON failure is only logged. The request still goes out with whatever was put into
            // it before the failure.
            AppLogger.error();
        }

        // Serialized after the try, so even a partly built request is sent.
        String requestJson = request.toString();
        AppLogger.info("Start new session with: " + requestJson);
        // The engine's reply comes back directly from this call, with a statusCode and a reply
        // string.
        EngineResult response = ApiMapper.session.process(2, requestJson, null);
        AppLogger.info("Start new session result: " + response);
        AppLogger.info("Start new session core response: " + response);

        // Parse the oval areas from the core response
        DataHolder ovalData = null;
        // A null reply leaves ovalData null, so the method returns false.
        if ((String) response.reply == null) {
            AppLogger.warn("Empty response body after start new session");
        } else if (response.statusCode == 1) {
            String body = (String) response.reply;
            // An empty body is skipped like a null one.
            if (body != null && !body.isEmpty()) {
                JSONObject responseObject = null;
                try {
                    responseObject = new JSONObject(body);
                } catch (JSONException e) {
                    // A malformed body leaves responseObject null, so no ovals are read and the
                    // method returns false.
                    e.printStackTrace();
                }
                if (responseObject != null) {
                    ovalData = new DataHolder(6);
                    JSONArray ovals = responseObject.optJSONArray("ovals");
                    ArrayList ovalAreas;
                    // Without an ovals array the list stays null, which the check before layout
                    // treats as failure.
                    if (ovals == null) {
                        ovalAreas = null;
                        AppLogger.warn("empty ovals coordinates array object");
                    } else {
                        ovalAreas = new ArrayList<>();
                        // Entries that are not objects, or that lack a center, are skipped, so the
                        // list can be shorter than the array.
                        for (int i = 0; i < ovals.length(); i++) {
                            JSONObject oval = ovals.optJSONObject(i);
                            if (oval != null) {
                                // optInt returns 0 for a missing axis or center coordinate, so
                                // such an oval gets a zero size or position instead of failing.
                                int axisX = oval.optInt("axisX");
                                int axisY = oval.optInt("axisY");
                                Point axes = new Point(axisX, axisY);
                                JSONObject center = oval.optJSONObject("center");
                                if (center != null) {
                                    int centerX = center.optInt("x");
                                    int centerY = center.optInt("y");
                                    Point centerPoint = new Point(centerX, centerY);
                                    BoundsRect ovalArea = new BoundsRect();
                                    ovalArea.axes = axes;
                                    ovalArea.center = centerPoint;
                                    ovalAreas.add(ovalArea);
                                }
                            }
                        }
                        // A wrong count is only logged here. The layout step further down requires
                        // exactly two ovals.
                        if (ovalAreas.size() != 2) {
                            AppLogger.warn("Ovals areas size is incorrect");
                        }
                    }
                    ovalData.value = ovalAreas;
                    // Sector count for the animation surface and both sector views; a missing key
                    // gives 0.
                    ovalData.count = responseObject.optInt("numSectors");
                    responseObject.optInt("numSteps");
                    List receivedAreas = (ArrayList) ovalData.value;
                    if (receivedAreas == null || receivedAreas.size() != 2) {
                        AppLogger.warn("Oval area didn't receive from Core");
                    }
                }
            }
        } else {
            // The failure code and reply are logged; ovalData stays null and false is returned.
            AppLogger.warn("Got failed result to start new session, code: " + response.statusCode
                    + ", response: " + (String) response.reply);
        }

        if (ovalData != null) {
            List ovalAreas = (ArrayList) ovalData.value;
            // Layout needs exactly two ovals: index 0 is the inner oval and index 1 the expanded,
            // outer one.
            if (ovalAreas != null && ovalAreas.size() == 2) {
                // Each scale is a preview offset divided by a preview size, or 0 when the preview
                // has no parent view. An offsetY of 1920 over a preview width of 1280 gives 1.5.
                final float ovalToCamScaleY = (float) (cameraFragment.previewParent == null ? 0 : cameraFragment.previewOffsetY) / cameraFragment.getPreviewWidth();
                final float ovalToCamScaleX = (float) (cameraFragment.previewParent == null ? 0 : cameraFragment.previewOffsetX) / cameraFragment.getPreviewHeight();

                FaceAreaView faceAreaView = viewBinding.faceOverlayLayout;
                View previewParent = cameraFragment.previewParent;
                // Offsets fall back to 0 without a preview parent, matching the scale fallback
                // above.
                final int offsetX = previewParent == null ? 0 : cameraFragment.previewOffsetX;
                final int offsetY = previewParent == null ? 0 : cameraFragment.previewOffsetY;

                //Set face area oval data
                faceAreaView.ovalScaleX = ovalToCamScaleX;
                faceAreaView.ovalScaleY = ovalToCamScaleY;
                faceAreaView.offsetX = offsetX;
                faceAreaView.offsetY = offsetY;
                if (ovalAreas != null && ovalAreas.size() == 2) {
                    // The inner oval becomes the overlay's ovalRectF and the outer one its
                    // expandedRectF, both mapped with the same scales and offsets.
                    faceAreaView.ovalRectF = FaceAreaView.computeRectF(faceAreaView, (BoundsRect) ovalAreas.get(0), ovalToCamScaleX, ovalToCamScaleY, offsetX, offsetY);
                    faceAreaView.expandedRectF = FaceAreaView.computeRectF(faceAreaView, (BoundsRect) ovalAreas.get(1), ovalToCamScaleX, ovalToCamScaleY, offsetX, offsetY);
                } else {
                    AppLogger.warn("Cannot init face area for empty oval area list");
                }
                //Set significant parameters for liveness calculations
                viewBinding.faceOverlayLayout.setStage(ProcessingStage.eFL_ProcessingStage_Normal);
                // Open the oval in the overlay and notify the UI that the oval area is ready
                NotificationUiFragment ui = uiFragment;
                viewBinding.faceOverlayLayout.showOval();
                // Tells the UI fragment the overlay is ready. uiFragment is set whenever onCreate
                // ran to its end.
                ui.onStateReset();

                //Set oval size
                if (ovalAreas != null && ovalAreas.size() == 2) {
                    // The animation surface is sized to the outer oval. Axes are half-lengths, so
                    // they are doubled: axisY 300 at scale 1.5 gives a height of 900, truncated to
                    // int.
                    BoundsRect ovalArea = (BoundsRect) ovalAreas.get(1);
                    final int numSectors = ovalData.count;
                    ViewGroup.LayoutParams params = viewBinding.animationSurface.getLayoutParams();
                    Point axes = ovalArea.axes;
                    params.height = (int) (axes.y * 2 * ovalToCamScaleY);
                    params.width = (int) (axes.x * 2 * ovalToCamScaleX);
                    viewBinding.animationSurface.setLayoutParams(params);
                    // The surface splits its animation into the sector count from the reply.
                    viewBinding.animationSurface.setNumSectors(numSectors);
                } else {
                    AppLogger.warn("Cannot set oval size for empty oval area list");
                }

                final float ovalToCamScaleY2 = (float) (cameraFragment.previewParent == null ? 0 : cameraFragment.previewOffsetY) / cameraFragment.getPreviewWidth();
                final float ovalToCamScaleX2 = (float) (cameraFragment.previewParent == null ? 0 : cameraFragment.previewOffsetX) / cameraFragment.getPreviewHeight();

                // Shift the camera layout so that the center of the oval is in the center of the screen
                if (ovalAreas != null && ovalAreas.size() == 2) {
                    // Calc oval bounds in the new display coordinate space
                    BoundsRect innerArea = (BoundsRect) ovalAreas.get(0);
                    View innerParent = cameraFragment.previewParent;
                    // The inner and outer ovals are mapped again into overlay coordinates to find
                    // how tall the face area is.
                    RectF innerRectF = FaceAreaView.computeRectF(viewBinding.faceOverlayLayout, innerArea, ovalToCamScaleX2, ovalToCamScaleY2,
                            innerParent == null ? 0 : cameraFragment.previewOffsetX,
                            innerParent == null ? 0 : cameraFragment.previewOffsetY);

                    BoundsRect outerArea = (BoundsRect) ovalAreas.get(1);
                    View outerParent = cameraFragment.previewParent;
                    RectF outerRectF = FaceAreaView.computeRectF(viewBinding.faceOverlayLayout, outerArea, ovalToCamScaleX2, ovalToCamScaleY2,
                            outerParent == null ? 0 : cameraFragment.previewOffsetX,
                            outerParent == null ? 0 : cameraFragment.previewOffsetY);

                    // The taller of the two mapped ovals sets the vertical margin.
                    float maxHeight = Math.max(innerRectF.height(), outerRectF.height());
                    // Half the free height minus a fixed dimension. An overlay of 2000 px, an oval
                    // of 900 px and a dimension of 50 px give (2000-900)/2-50 = 500.
                    float shift = (viewBinding.faceOverlayLayout.getHeight() - maxHeight) / 2.0F
                            - getResources().getDimension(R.dimen.facesdk_camera_constraint_layout_shift);
                    double shiftValue = shift;
                    // The camera layout moves up by the floored shift and the customization back
                    // layout down by the same amount. With the example above that is -500 and
                    // +500.
                    viewBinding.cameraConstraintLayout.setY(-(float) Math.floor(shiftValue));
                    viewBinding.uiCustomizationBackLayout.setY((float) Math.floor(shiftValue));
                } else {
                    AppLogger.warn("Cannot shift camera layout for empty oval area list");
                }

                // Sector display of the face area view
                int numSectors = ovalData.count;
                // The active-sector view and the overlay itself both take the same sector count.
                viewBinding.faceOverlayLayout.activeSectorView.setNumSectors(numSectors);
                viewBinding.faceOverlayLayout.setNumSectors(ovalData.count);
                // Rotation of the face area view
                viewBinding.faceOverlayLayout.setRotation(cameraFragment.sensorOrientation / 90);

                // The recorder is built only when recording is set. Otherwise the session
                // still counts as started and the method returns true without recording.
                if (!recording) {
                    // With no recorder built, uploadLivenessVideo cannot be used for this session,
                    // since it reads videoRecorder.
                    AppLogger.info("Video encoder is not initialized");
                } else {
                    //Initialize recorder
                    boolean recordVideo = isVideoRecordingEnabled();
                    // Recorder output goes under a FaceVideo path in the app's private files
                    // directory.
                    String path = new File(getFilesDir(), "FaceVideo").getPath();
                    VideoRecorder videoRecorder = new VideoRecorder(this, path, recordVideo);
                    this.videoRecorder = videoRecorder;
                    // Frame timestamps restart from zero for each recorder.
                    this.timestamp = 0L;

                    int videoWidth = cameraFragment.getPreviewWidth();
                    int videoHeight = cameraFragment.getPreviewHeight();
                    videoRecorder.frameWidth = videoWidth;
                    videoRecorder.frameHeight = videoHeight;
                    // Scaled size is rounded up to an even value
                    int scaledWidth = videoWidth / videoRecorder.getScaleFactor();
                    // A remainder of 1 for odd sizes bumps the result to the next even value.
                    // Width 1000 with a scale factor of 3 gives 333, plus 1 makes 334; an even 426
                    // stays 426.
                    videoRecorder.scaledWidth = videoWidth / videoRecorder.getScaleFactor() % 2 + scaledWidth;
                    int scaledHeight = videoHeight / videoRecorder.getScaleFactor();
                    videoRecorder.scaledHeight = videoHeight / videoRecorder.getScaleFactor() % 2 + scaledHeight;
                    int orientation = cameraFragment.sensorOrientation;
                    // Width and height are swapped for the encoder only for a 90 or 270 degree
                    // sensor, and only while recordingState is 0 as set in onCreate.
                    videoRecorder.swapRotation = (orientation == 90 || orientation == 270) && recordingState == 0;

                    AppLogger.info("Start encoding video");
                    int mode = sessionMode;
                    String label = sessionConfig != null ? (String) sessionConfig.primary : null;
                    VideoRecorder activeRecorder = this.videoRecorder;
                    // The listener carries the mode, this activity and the label from
                    // sessionConfig, or null without it.
                    PendingEncode encodingListener = new PendingEncode(mode, this, label);
                    AppLogger.info("start encode video");
                    activeRecorder.state = 0;
                    // The temp directory is created if absent. mkdir makes only the last level of
                    // the path.
                    File directory = new File(activeRecorder.tempDir);
                    if (!directory.exists()) {
                        directory.mkdir();
                    }
                    int state = activeRecorder.state;
                    if (state != 2 && state != 3) {
                        // Per-run fields are reset before the codec is made, so a recorder object
                        // never carries over counts or a stop reason.
                        activeRecorder.pendingEncode = encodingListener;
                        activeRecorder.startTimeMs = System.currentTimeMillis();
                        activeRecorder.isRunning = true;
                        activeRecorder.stopReason = 0;
                        activeRecorder.encodedCount = 0;
                        try {
                            activeRecorder.bufferInfo = new MediaCodec.BufferInfo();
                            MediaCodecInfo codecInfo = activeRecorder.encoderInfo;
                            // The encoder chosen in encoderInfo is used by name when known;
                            // otherwise the platform picks any video/avc encoder.
                            activeRecorder.encoder = codecInfo != null ? MediaCodec.createByCodecName(codecInfo.getName())
                                    : MediaCodec.createEncoderByType("video/avc");
                            int frameWidth;
                            int frameHeight;
                            // With swapRotation the encoder gets the scaled height as width,
                            // matching rotated frames.
                            if (activeRecorder.swapRotation) {
                                frameWidth = activeRecorder.scaledHeight;
                                frameHeight = activeRecorder.scaledWidth;
                            } else {
                                frameWidth = activeRecorder.scaledWidth;
                                frameHeight = activeRecorder.scaledHeight;
                            }
                            MediaFormat format = MediaFormat.createVideoFormat("video/avc", frameWidth, frameHeight);
                            // 3.6 Mbit/s, 30 frames per second and a key frame every 5 seconds.
                            // The color format must match what the recorder feeds in.
                            format.setInteger(MediaFormat.KEY_BIT_RATE, 3600000);
                            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
                            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);
                            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, activeRecorder.colorFormat);
                            // configure must precede start. Both happen before the muxer exists,
                            // so a muxer failure leaves a started encoder, which the catch
                            // releases.
                            activeRecorder.encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                            activeRecorder.encoder.start();
                            // The MPEG-4 muxer writes to the recorder's outputPath.
                            activeRecorder.muxer = new MediaMuxer(activeRecorder.outputPath,
                                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                        } catch (Exception e) {
                            new RuntimeException("MediaMuxer creation failed", e);
                            AppLogger.error();
                            // Without its codec or muxer the recorder is done at once: it takes no
                            // frames and starts no threads, and the session goes on unrecorded.
                            // No encode thread will release a codec already made, so it goes here.
                            if (activeRecorder.encoder != null) activeRecorder.encoder.release();
                            activeRecorder.state = 4;
                            return true;
                        }
                        // State 1 is set only once both codec and muxer exist, just before the
                        // worker threads start.
                        activeRecorder.state = 1;
                        DelayedTask encodeTask = activeRecorder.encodeTask;
                        // One named thread runs the recorder's encode task, and an unnamed one
                        // runs a FrameReader over the same recorder.
                        activeRecorder.encodeThread = new Thread(encodeTask);
                        activeRecorder.encodeThread.setName("EncodeThread");
                        activeRecorder.encodeThread.start();
                        new Thread(new FrameReader(activeRecorder)).start();
                    }
                }

                // True whenever exactly two ovals were laid out, whether or not a recorder was
                // started.
                return true;
            }
        }

        // Reached on a null or failed reply, an unparsable body, or any oval count other than two.
        return false;
    }

    /**
     * callback from the biometric liveness SDK.
     * For client application to notify biometric liveness state
     */
    @Override
    public void onFrame(byte[] bitmap, int targetSector) {
        AppLogger.info("Processing state changed");

        // Each callback clears the hold-still state before the overlay moves to the new target
        // sector.
        viewBinding.faceOverlayLayout.setFaceHoldStill(false);

        this.targetSector = targetSector;
        viewBinding.faceOverlayLayout.setTargetSector(targetSector);
    }

    /**
     * callback from the biometric liveness SDK.
     * For client application to notify biometric liveness state
     */
    @Override
    public void onData(String image, String key, byte[] data) {
        // session complete
        AppLogger.info("Face detection completed");

        // The animation is hidden and its surface released before the core is paused.
        viewBinding.faceOverlayLayout.hideAnimationView();

        viewBinding.animationSurface.release();

        viewBinding.faceOverlayLayout.setFaceHoldStill(false);

        // Capture is flagged active again and the core paused, so no further frames drive the
        // overlay.
        isCaptureActive = true;

        captureManager.pause();

        // Clearing recording here means a later startNewSession builds no recorder unless it is
        // set again.
        recording = false;

        // The UI and camera layers are hidden, keeping their layout space, and the custom layout
        // is shown in their place.
        viewBinding.uiFrameLayout.setVisibility(View.INVISIBLE);

        viewBinding.cameraFrameLayout.setVisibility(View.INVISIBLE);

        viewBinding.uiCustomLayout.setVisibility(View.VISIBLE);

        // Runs after recording is cleared and the core paused, so the video is completed from a
        // stopped session.
        completeVideoEncode();
    }

    @Override
    public void onCameraStarted(boolean isEnabled) {
        // Default close-button visibility; cleared below when the configuration hides it.
        int closeVisibility = View.VISIBLE;
        // A denied camera reports CAMERA_NO_PERMISSION to the client and finishes. The method then
        // still goes on to configure the buttons and register the observer.
        if (!isEnabled) {
            ModuleException exception = new ModuleException(SessionError.CAMERA_NO_PERMISSION, 0);
            ChannelHelper channelHelper = new ChannelHelper(0);
            channelHelper.error = exception;
            notifyClientAndFinish(channelHelper);
            captureManager.session.finished = true;
            uiFragment.showHint(AppServices.getLocalizedString(this, jsonWrapper, R.string.noCameraPermission_title_unavailable));
        }

        BaseCameraFragment camera = cameraFragment;
        int facing = camera.facing;
        // Facing 0 with no flash hides the light button with GONE, so it takes no layout space.
        if (facing == 0 && !camera.hasFlash) {
            uiFragment.setLightVisible(View.GONE);
        } else {
            // Facing 1 tells the UI fragment the camera is swapped; while streaming, the light
            // button is hidden but keeps its space.
            if (facing == 1) {
                uiFragment.onCameraSwap(true);
                if (isStreaming()) {
                    uiFragment.setLightVisible(View.INVISIBLE);
                }
            }

            // Outside streaming, the torch button follows the configuration's showTorchButton
            // flag.
            if (!isStreaming()) {
                uiFragment.setLightVisible(configuration.showTorchButton ? View.VISIBLE : View.INVISIBLE);
            }
        }

        if (!configuration.showCloseButton) {
            closeVisibility = View.INVISIBLE;
        }
        // The close button may be absent in a custom UI fragment, hence the null check.
        View closeButton = uiFragment.closeButton;
        if (closeButton != null) {
            closeButton.setVisibility(closeVisibility);
        }

        // Observed with this activity as lifecycle owner, so LiveData stops delivering once the
        // activity is destroyed; unregisterListeners removes it earlier.
        AppServices.getInstance().getController().getUiStateData().observe(this, sessionObserver);
    }

    /** The UI fragment's close or exit click. */
    @Override
    public void onUiEvent() {
        // UI close and exit events take the same path as the close button.
        onCloseClicked();
    }

    public void onCloseClicked() {
        AppLogger.info("Called click on close button in parent activity");
        // The same stop reason value as onBackPressed.
        stopReason = 1;

        FaceDetectionCore detectionCore = captureManager;
        // The core is null when onCreate returned early for a missing permission or camera.
        if (detectionCore != null)
            detectionCore.session.finished = true;
        completeVideoEncode();
    }

    @Override
    public final void finish() {
        // isFinished is set after the platform finish, and onResume reads it.
        super.finish();
        isFinished = true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back only notifies the services, stops the
        // session and completes the video here.
        AppServices.getInstance().notifyBackPressed(this);

        FaceDetectionCore detectionCore = captureManager;
        if (detectionCore != null)
            detectionCore.session.finished = true;
        stopReason = 1;

        completeVideoEncode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.info("onCreate in parent activity");
        super.onCreate(savedInstanceState);

        // Bind the views of the capture layout
        View view = getLayoutInflater().inflate(R.layout.facesdk_activity_face_capture, null, false);
        // Each required view is looked up in turn. On the first one missing, the block is left
        // with missingId and missingParent naming it, and binding stays null.
        FaceCaptureBinding binding = null;
        // missingParent tracks the view whose children are being searched: the root, then
        // startLayout, then unavailableLayout.
        View missingParent = view;
        int missingId = R.id.animationSurface;
        bind: {
            AnimationSurfaceView animationSurface = (AnimationSurfaceView) Utils.findChildViewById(view, R.id.animationSurface);
            if (animationSurface == null) break bind;
            missingId = R.id.cameraConstraintLayout;
            ConstraintLayout cameraConstraintLayout = (ConstraintLayout) Utils.findChildViewById(view, R.id.cameraConstraintLayout);
            if (cameraConstraintLayout == null) break bind;
            missingId = R.id.cameraFrameLayout;
            FrameLayout cameraFrameLayout = (FrameLayout) Utils.findChildViewById(view, R.id.cameraFrameLayout);
            if (cameraFrameLayout == null) break bind;
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = R.id.copyrightLayout;
            LinearLayout copyrightLayout = (LinearLayout) Utils.findChildViewById(view, R.id.copyrightLayout);
            if (copyrightLayout == null) break bind;
            missingId = R.id.debugInfoTxt;
            // Some views are only checked for presence and not kept in any binding.
            if ((TextView) Utils.findChildViewById(view, R.id.debugInfoTxt) == null) break bind;
            missingId = R.id.faceOverlayLayout;
            FaceAreaView faceOverlayLayout = (FaceAreaView) Utils.findChildViewById(view, R.id.faceOverlayLayout);
            if (faceOverlayLayout == null) break bind;
            missingId = R.id.startLayout;
            View startLayout = Utils.findChildViewById(view, R.id.startLayout);
            if (startLayout == null) break bind;

            // The start screen's child views are searched inside startLayout, not the root.
            missingParent = startLayout;
            missingId = R.id.accessoriesImageView;
            ImageView accessoriesImageView = (ImageView) Utils.findChildViewById(startLayout, R.id.accessoriesImageView);
            if (accessoriesImageView == null) break bind;
            missingId = R.id.accessoriesTextView;
            TextView accessoriesTextView = (TextView) Utils.findChildViewById(startLayout, R.id.accessoriesTextView);
            if (accessoriesTextView == null) break bind;
            missingId = R.id.cameraLevelImageView;
            ImageView cameraLevelImageView = (ImageView) Utils.findChildViewById(startLayout, R.id.cameraLevelImageView);
            if (cameraLevelImageView == null) break bind;
            missingId = R.id.cameraLevelTextView;
            TextView cameraLevelTextView = (TextView) Utils.findChildViewById(startLayout, R.id.cameraLevelTextView);
            if (cameraLevelTextView == null) break bind;
            missingId = R.id.endGuideline;
            if ((Guideline) Utils.findChildViewById(startLayout, R.id.endGuideline) == null) break bind;
            missingId = R.id.exitBtn;
            ImageButton exitBtn = (ImageButton) Utils.findChildViewById(startLayout, R.id.exitBtn);
            if (exitBtn == null) break bind;
            missingId = R.id.firstLineLayout;
            if ((LinearLayout) Utils.findChildViewById(startLayout, R.id.firstLineLayout) == null) break bind;
            missingId = R.id.getReadyTextView;
            TextView getReadyTextView = (TextView) Utils.findChildViewById(startLayout, R.id.getReadyTextView);
            if (getReadyTextView == null) break bind;
            missingId = R.id.headerTextView;
            TextView headerTextView = (TextView) Utils.findChildViewById(startLayout, R.id.headerTextView);
            if (headerTextView == null) break bind;
            missingId = R.id.illuminationImageView;
            ImageView illuminationImageView = (ImageView) Utils.findChildViewById(startLayout, R.id.illuminationImageView);
            if (illuminationImageView == null) break bind;
            missingId = R.id.illuminationTextView;
            TextView illuminationTextView = (TextView) Utils.findChildViewById(startLayout, R.id.illuminationTextView);
            if (illuminationTextView == null) break bind;
            missingId = R.id.mainLayout;
            if ((ConstraintLayout) Utils.findChildViewById(startLayout, R.id.mainLayout) == null) break bind;
            missingId = R.id.secondLineLayout;
            if ((LinearLayout) Utils.findChildViewById(startLayout, R.id.secondLineLayout) == null) break bind;
            missingId = R.id.startBtn;
            Button startBtn = (Button) Utils.findChildViewById(startLayout, R.id.startBtn);
            if (startBtn == null) break bind;
            missingId = R.id.startGuideline;
            if ((Guideline) Utils.findChildViewById(startLayout, R.id.startGuideline) == null) break bind;
            missingId = R.id.thirdLineLayout;
            if ((LinearLayout) Utils.findChildViewById(startLayout, R.id.thirdLineLayout) == null) break bind;
            // Groups the start screen's labels, icons and buttons; onCreate sets their texts
            // below.
            StartLayoutBinding startLayoutBinding = new StartLayoutBinding((ConstraintLayout) startLayout,
                    accessoriesImageView, accessoriesTextView, cameraLevelImageView, cameraLevelTextView, exitBtn,
                    getReadyTextView, headerTextView, illuminationImageView, illuminationTextView, startBtn);

            // Back to the root for the remaining top-level layouts.
            missingParent = view;
            missingId = R.id.uiCustomLayout;
            FrameLayout uiCustomLayout = (FrameLayout) Utils.findChildViewById(view, R.id.uiCustomLayout);
            if (uiCustomLayout == null) break bind;
            missingId = R.id.uiCustomizationBackLayout;
            ConstraintLayout uiCustomizationBackLayout = (ConstraintLayout) Utils.findChildViewById(view, R.id.uiCustomizationBackLayout);
            if (uiCustomizationBackLayout == null) break bind;
            missingId = R.id.uiCustomizationLayout;
            ConstraintLayout uiCustomizationLayout = (ConstraintLayout) Utils.findChildViewById(view, R.id.uiCustomizationLayout);
            if (uiCustomizationLayout == null) break bind;
            missingId = R.id.uiFrameLayout;
            FrameLayout uiFrameLayout = (FrameLayout) Utils.findChildViewById(view, R.id.uiFrameLayout);
            if (uiFrameLayout == null) break bind;
            missingId = R.id.unavailableLayout;
            View unavailableLayout = Utils.findChildViewById(view, R.id.unavailableLayout);
            if (unavailableLayout == null) break bind;

            // exitBtn is looked up again here, this time inside the unavailable layout, which has
            // its own button with that id.
            missingParent = unavailableLayout;
            missingId = R.id.exitBtn;
            ImageButton unavailableExitBtn = (ImageButton) Utils.findChildViewById(unavailableLayout, R.id.exitBtn);
            if (unavailableExitBtn == null) break bind;
            missingId = R.id.unavailableDetails;
            TextView unavailableDetails = (TextView) Utils.findChildViewById(unavailableLayout, R.id.unavailableDetails);
            if (unavailableDetails == null) break bind;
            missingId = R.id.unavailableTitle;
            TextView unavailableTitle = (TextView) Utils.findChildViewById(unavailableLayout, R.id.unavailableTitle);
            if (unavailableTitle == null) break bind;
            // Holds the unavailable screen: primary is its layout, secondary the exit button,
            // tertiary the details text and quaternary the title, as showUnavailableState reads
            // them.
            DetectRequest unavailableBinding = new DetectRequest((ConstraintLayout) unavailableLayout,
                    unavailableExitBtn, unavailableDetails, unavailableTitle, 15);

            binding = new FaceCaptureBinding(rootLayout, animationSurface, cameraConstraintLayout, cameraFrameLayout,
                    rootLayout, copyrightLayout, faceOverlayLayout, startLayoutBinding, uiCustomLayout,
                    uiCustomizationBackLayout, uiCustomizationLayout, uiFrameLayout, unavailableBinding);
        }
        if (binding == null) {
            String resourceName = missingParent.getResources().getResourceName(missingId);
            // The message carries the resource name of the first missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewBinding = binding;

        // Starts empty for each created activity.
        viewCache = new HashMap<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Force dark is turned off on Android 10 and later so the system does not recolor the
            // capture screen.
            getWindow().getDecorView().getRootView().setForceDarkAllowed(false);
        }
        // Orientation is locked to portrait before the content is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(viewBinding.rootView);

        Intent intent = getIntent();
        if (intent != null) {
            configuration = (FaceCaptureConfiguration) intent.getParcelableExtra("configuration");
            if (configuration != null) {
                // A configured camera id takes precedence over the front-camera search below.
                cameraId = configuration.cameraId;
                if (!configuration.showCopyright)
                    viewBinding.copyrightLayout.setVisibility(View.GONE);
            }

            // Handle camera permission
            boolean permissionGranted = intent.getBooleanExtra("PermissionGranted", true);
            // Both extras default to true, so a missing extra counts as granted or available.
            // Returning early leaves the fragments and core uncreated.
            if (!permissionGranted) {
                showUnavailableState(CameraError.CAMERA_NO_PERMISSION);
                return;
            }
            // Handle if any camera is available
            boolean isAnyCameraAvailable = intent.getBooleanExtra("AnyCameraAvailable", true);
            if (!isAnyCameraAvailable) {
                showUnavailableState(CameraError.CAMERA_NOT_AVAILABLE);
                return;
            }
        }

        cameraCount = Camera.getNumberOfCameras();
        // The first front-facing camera index is chosen. With none, cameraId stays -1 and is
        // passed on as "-1".
        if (cameraId == -1)
            for (int i = 0; i < cameraCount; i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }

        viewBinding.faceOverlayLayout.setBackgroundOverlayTransparent(false);

        // Camera fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments are looked up by tag first so a recreated activity reuses them instead of
        // adding duplicates.
        cameraFragment = (Camera2Fragment) fragmentManager.findFragmentByTag("cameraFragmentTag");
        uiFragment = (NotificationUiFragment) fragmentManager.findFragmentByTag("uiTag");

        if (cameraFragment == null) {
            cameraFragment = new Camera2Fragment();
            // The engine's camera id is set only when a new camera fragment is created.
            ApiMapper.cameraId = String.valueOf(cameraId);
            Bundle bundle = new Bundle();
            bundle.putInt("cameraID", cameraId);
            cameraFragment.setArguments(bundle);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.cameraFrameLayout, cameraFragment, "cameraFragmentTag");
            transaction.commit();
        }

        // UI fragment
        if (uiFragment == null) {
            // A configured UI class needs a public no-argument constructor. Any reflection failure
            // is logged and the default UI fragment is used instead.
            Class uiClass = configuration.uiFragmentClass;
            if (uiClass != null)
                try {
                    uiFragment = (NotificationUiFragment) uiClass.getConstructor()
                            .newInstance();
                } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                    AppLogger.error();
                }

            if (uiFragment == null) {
                uiFragment = new DefaultUiFragment();
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.uiFrameLayout, uiFragment, "uiTag");
            transaction.commit();
        }

        // The core gets the application context and this activity as its listener.
        this.captureManager = new FaceDetectionCore(getApplicationContext(), this);

        // swapRotation in startNewSession depends on this being 0.
        recordingState = 0;

        BaseCameraFragment camera = cameraFragment;
        // Requested preview size of 1280 by 720 before the camera fragment opens.
        camera.targetWidth = 1280;
        camera.targetHeight = 720;
        camera.selectionMode = 3;

        if (AppServices.getInstance().presenterRef != null) {
            // This wrapper is passed to every localized string lookup below and in the other
            // screens of this class.
            jsonWrapper = (JsonWrapper) AppServices.getInstance().presenterRef.get();
        }

        viewBinding.startLayout.titleLabel.setText(AppServices.getLocalizedString(this, jsonWrapper, R.string.livenessGuide_head));
        viewBinding.startLayout.messageLabel.setText(AppServices.getLocalizedString(this, jsonWrapper, R.string.livenssStart_promptText_getReady));
        viewBinding.startLayout.illuminationLabel.setText(AppServices.getLocalizedString(this, jsonWrapper, R.string.livenssStart_promptText_illumination));

        viewBinding.startLayout.accessoriesLabel.setText(AppServices.getLocalizedString(this, jsonWrapper, R.string.livenssStart_promptText_noAccessories));
        viewBinding.startLayout.cameraLevelLabel.setText(AppServices.getLocalizedString(this, jsonWrapper, R.string.livenssStart_promptText_cameraLevel));
        viewBinding.startLayout.startButton.setText(AppServices.getLocalizedString(this, jsonWrapper, R.string.livenessGuide_button));

        viewBinding.animationSurface.setZOrderOnTop(true);

        String url = AppServices.getInstance().serviceUrl;
        // With any intent, the extra replaces the services URL even when the extra is absent. A
        // resulting null falls back to a fixed default host.
        if (intent != null) {
            url = intent.getStringExtra("serviceUrl");
        }
        if (url == null) {
            Objects.requireNonNull(AppServices.getInstance());
            url = "https://faceapi.regulaforensics.com";
        }
        DetectRequest detectRequest = new DetectRequest(url);
        Reference wrapperRef = AppServices.getInstance().requestWrapperRef;
        if (wrapperRef != null) {
            // Reference.get() returns null once the referent is cleared, so either field may stay
            // null.
            detectRequest.secondary = (JsonWrapper) wrapperRef.get();
        }
        Reference sourceRef = AppServices.getInstance().jsonSourceRef;
        if (sourceRef != null) {
            detectRequest.tertiary = (VideoEncoderCompletion) sourceRef.get();
        }
        // The uploader keeps this request for every video uploaded from this activity.
        this.livenessUploader = new LivenessResultRequest(detectRequest);

        LiveData statusData = AppServices.getInstance().getController().statusData;
        if (statusData != null) {
            // Lifecycle-bound like the UI state observer, so it stops with the activity.
            statusData.observe(this, new SessionObserver(this, 1));
        }
    }

    @Override
    public void onDestroy() {
        // Pending handler work is dropped after handleDestroy, and the core's session is marked
        // finished last.
        handleDestroy();
        mainHandler.removeCallbacksAndMessages(null);

        FaceDetectionCore detectionCore = captureManager;
        if (detectionCore != null)
            detectionCore.session.finished = true;
    }

    @Override
    public void onPause() {
        AppLogger.info("onPause in base activity");
        handlePause();
        // The animation surface is released on every pause.
        viewBinding.animationSurface.release();
        final WindowManager.LayoutParams restoreLayoutParams = getWindow().getAttributes();
        // Restores the brightness saved in onResume, undoing a screen light set by setLightState.
        restoreLayoutParams.screenBrightness = savedBrightness;
        getWindow().setAttributes(restoreLayoutParams);
    }

    @Override
    public void onResume() {
        AppLogger.info("onResume in base activity");
        // A finished activity that is resumed again finishes at once instead of restarting
        // capture.
        if (isFinished) {
            // The framework still requires the super call on this path.
            super.onResume();
            finish();
            return;
        }

        handleResume();
        AppLogger.info("screen brightness");
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Saved before any light change so onPause can restore it. The default window value
        // follows the system brightness.
        savedBrightness = layoutParams.screenBrightness;
    }

    /**
     * Sends liveness video.
     */
    public final void uploadLivenessVideo(int sessionRetryCount, String path) {
        AppLogger.info("Send liveness video");
        File videoFile = new File(path);
        // A missing file ends the call silently, with no upload.
        if (!videoFile.exists()) return;

        final String clientId = sessionConfig != null ? (String) sessionConfig.primary : null;
        final String requestId = getRequestId();
        LivenessResultRequest uploader = livenessUploader;
        VideoRecorder videoRecorder = this.videoRecorder;
        // videoRecorder must exist, which holds only after startNewSession ran with recording set.
        int flagState = videoRecorder.stopReason;
        boolean keepFrames = videoRecorder.keepFrames;
        AppLogger.info("Start uploading liveness video with flag state: " + flagState);
        // The upload runs on its own single-thread executor, off the main thread; the executor's
        // thread ends once the upload is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The task gets every value captured now, so later changes to the recorder or config do
        // not affect it.
        executor.execute(new VideoUploadTask(uploader, videoFile, flagState, keepFrames,
                clientId, requestId, sessionRetryCount));
        // shutdown still lets the queued upload run while refusing new tasks, so the thread ends
        // after it.
        executor.shutdown();
    }

    public final void notifyClientAndFinish(ChannelHelper channelHelper) {
        AppLogger.info("Notify client and finish activity");
        // Observers are removed before the client is told, so no state updates arrive while
        // finishing.
        unregisterListeners();

        AppServices services = AppServices.getInstance();
        DetectionSink callback = services.callback;
        if (callback != null) {
            callback.sendMessage(channelHelper);
        }
        // The callback is cleared after use, so a second call sends nothing to the client.
        services.callback = null;
        services.active = false;
        finish();
    }

    /**
     * Show full-screen overlay with camera unavailable message
     */
    public void showUnavailableState(CameraError error) {
        // The title and details come from localized strings and are the same for every error
        // value.
        TextView title = (TextView) viewBinding.unavailableLayout.quaternary;
        title.setText(AppServices.getLocalizedString(this, jsonWrapper, R.string.noCameraPermission_title_unavailable));
        TextView details = (TextView) viewBinding.unavailableLayout.tertiary;
        details.setText(AppServices.getLocalizedString(this, jsonWrapper, R.string.statusCameraUnavailableSubtitle));

        ((ConstraintLayout) viewBinding.unavailableLayout.primary).setVisibility(View.VISIBLE);
        ((ImageButton) viewBinding.unavailableLayout.secondary).setOnClickListener(new ClickHandler(this, 3));
    }

    public final void setLightState(boolean on) {
        Camera2Fragment camera = cameraFragment;
        // The flash is used only when the camera has one and facing is not 1. Otherwise the screen
        // acts as the light.
        if (camera.hasFlash && camera.facing != 1) {
            camera.setFlashMode(on);
        } else {
            isLightEnabled = on;
            NotificationUiFragment ui = uiFragment;
            float brightness = savedBrightness;
            // Without a UI listener, the brightness and theme are left unchanged, but the overlay
            // and background below are still updated.
            if (ui.uiListener == null) {
                AppLogger.warn("BaseUiFragment#UiListener interface is not implemented in Activity");
            } else {
                Activity activity = ui.getActivity();
                if (activity != null) {
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    // Full brightness while any light is active, else the brightness saved in
                    // onResume.
                    attributes.screenBrightness = ((LivenessActivity) ui.uiListener).isLightActive() ? 1.0F : brightness;
                    activity.getWindow().setAttributes(attributes);
                }
                // The theme follows isLightActive, which also counts the flash.
                ui.applyTheme(((LivenessActivity) ui.uiListener).isLightActive());
            }
            viewBinding.faceOverlayLayout.setLightState(on);
            FaceCaptureBinding currentBinding = viewBinding;
            // The root background takes the overlay's color so the area around the overlay matches
            // the light state.
            currentBinding.rootLayout.setBackgroundColor(currentBinding.faceOverlayLayout.getOverlayColor());
        }

    }

}

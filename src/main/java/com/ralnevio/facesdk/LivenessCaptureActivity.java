/*
 * Runs a face liveness check on top of LivenessActivity. onCreate collects app, camera, user and
 * location details into ApiMapper statics and builds the LivenessController and the processing
 * overlay. The detector session starts only once both the camera (onCameraStarted) and the session
 * response (handleSessionResponse) have arrived. Core callbacks then drive it: onFrame for a stage
 * change, onData for a finished capture, onEvent for a core timeout, the last two uploading
 * through livenessClient. Where a result is delivered here, it goes to the AppServices result
 * callback, and that singleton's callbacks, active flag and session data are then cleared. Sensor
 * readings feed orientationAngles, which getDeviceOrientation reports as JSON.
 */
package com.ralnevio.facesdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.capture.CameraError;
import app.capture.ResultStatus;
import app.capture.ScreenStep;
import app.capture.SdkError;
import app.capture.SessionState;

import app.core.CallbackDispatcher;

import app.dispatch.DispatchRunnable;

import app.liveness.ActionClickListener;
import app.liveness.AppServices;
import app.liveness.DummyClickListener;
import app.liveness.LivenessActivity;
import app.liveness.LivenessApiCallback;
import app.liveness.LivenessTask;

import app.liveness.ui.BaseUiFragment;
import app.liveness.ui.NotificationUiFragment;
import app.liveness.ui.ProcessingFragment;
import app.liveness.ui.UiFragmentCallback;

import app.liveness2.DetectorTask;
import app.liveness2.FaceDetectionCore;
import app.liveness2.LivenessController;
import app.liveness2.ProcessingStage;

import app.model.ChannelHelper;

import app.network.LivenessClientFactory;

import app.executor.ExecuteTask;

import app.support.DetectRequest;

import callbacks.ErrorSink;
import callbacks.ResultHandler;

import androidx.core.content.ContextCompat;

import com.ralnevio.facesdk.view.NotificationTextView;

import face.errors.CaptureException;

import faceresult.FaceResultBitmap;

import logging.AppLogger;

import mapping.ApiMapper;

import lantato.JsonWrapper;
import lantato.ResultHandlerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scansettings.ConfigSnapshot;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LivenessCaptureActivity extends LivenessActivity implements SensorEventListener, UiFragmentCallback {
    public static final int ZERO_INDEX;
    /**
     * Set to true in onData once the captured image is being uploaded; cancelProcess and
     * onBackPressed set it back to false.
     */
    public boolean isProcessing;
    /**
     * True once a detector session has started; stopLiveness does nothing and onPause skips its
     * abort or pause step while it is false.
     */
    public boolean isLivenessStarted;
    /**
     * A result made ahead of time, such as the camera error from showUnavailableState.
     * cancelProcess and onBackPressed deliver it instead of a fresh cancellation, client
     * notifications carry it, and setUpDefaultValues clears it.
     */
    public FaceResultBitmap pendingResult;
    /**
     * The overlay shown while processing, taken from the configured fragment class or else a
     * ProcessingFragment; it stays null if onCreate returned early.
     */
    public BaseUiFragment customUiFragment;
    /**
     * Created in onCreate and left null on its early return, which is why getServiceUrl and
     * onDestroy check it.
     */
    public LivenessController livenessClient;
    /**
     * Bytes from the latest onFrame stage change; a new session clears them.
     */
    public byte[] stageData;
    /**
     * Null when onCreate returned early, so onResume registers no sensors and onPause has nothing
     * to unregister.
     */
    public SensorManager sensorManager;
    /**
     * True from onCameraStarted until onPause; handleSessionResponse starts the session at once
     * only while this is true.
     */
    public boolean isResumed;
    /** The core is running a session: it is aborted, not only paused, when the screen stops. */
    public boolean detectorActive;
    /**
     * Latest raw accelerometer and magnetometer readings (three axes each). orientationAngles
     * holds azimuth, pitch and roll in radians, as written by SensorManager.getOrientation.
     */
    public final float[] accelerometerValues = new float[3];
    public final float[] magnetometerValues = new float[3];
    public final float[] orientationAngles = new float[3];

    static {
        ZERO_INDEX = 0;
    }

    public static void handleSessionResponse(LivenessCaptureActivity activity, DetectRequest response) {
        // An error in the response ends the check at once; every error result in this class is
        // built as a FaceResultBitmap of 5 carrying a CaptureException.
        CaptureException error = (CaptureException) response.quaternary;
        if (error != null) {
            FaceResultBitmap result = new FaceResultBitmap(5);
            result.f = error;
            activity.finishWithResult(result);
        } else {
            // The session starts on whichever arrives second: if the screen is not resumed yet,
            // the response is only stored, and onCameraStarted starts it later because
            // sessionConfig is then non-null.
            activity.sessionConfig = response;
            if (activity.isResumed) {
                activity.setUpDefaultValues();
                // A failed start is reported straight to the result callback rather than through
                // finishWithResult, so finishWithResult's isFinished guard does not apply here.
                if (!activity.superStartNewSession()) {
                    CaptureException captureException = new CaptureException(SdkError.SESSION_START_FAILED);
                    FaceResultBitmap result = new FaceResultBitmap(5);
                    result.f = captureException;
                    activity.unregisterListeners();
                    AppServices service = AppServices.getInstance();
                    ErrorSink callback = service.resultCallback;
                    if (callback != null) {
                        callback.onCompleted(result);
                    }
                    service.resultCallback = null;
                    service.notificationCallback = null;
                    service.active = false;
                    service.sessionData = null;
                    activity.finish();
                } else {
                    // On success the first fitting hint is shown. Setting isLivenessStarted arms
                    // stopLiveness and the abort-or-pause step in onPause.
                    activity.isCaptureActive = false;
                    activity.isLivenessStarted = true;
                    NotificationUiFragment uiFragment = activity.uiFragment;
                    Context context = activity.getApplicationContext();
                    JsonWrapper wrapper = activity.jsonWrapper;
                    uiFragment.showHint(AppServices.getLocalizedString(context, wrapper, com.IxleVio.Attendance.R.string.hint_fit2));
                }
            }
        }
    }

    /**
     * Wraps the state and the optional result in a ChannelHelper and sends it only when a
     * notification callback is registered. The cast requires that callback to be a
     * ResultHandlerAdapter.
     */
    public static void notifyClient(SessionState sessionState, FaceResultBitmap result) {
        AppLogger.logInfo("NotifyClient " + sessionState);
        ChannelHelper channelHelper = new ChannelHelper(sessionState, 0);
        channelHelper.secondary = result;
        ResultHandler callback = AppServices.getInstance().notificationCallback;
        if (callback != null) {
            ((ResultHandlerAdapter) callback).target.sendNotification(channelHelper);
        }
    }

    @Override
    public final Float getMinHoldStillFraction() {
        return null;
    }

    @Override
    public final Integer getMessageQueueSize() {
        return null;
    }

    @Override
    public final Integer getMinBrightness() {
        return null;
    }

    @Override
    public final Float getHoldStillTimeout() {
        return null;
    }

    @Override
    public final Float getNormalTimeout() {
        return null;
    }

    @Override
    public final boolean isVideoRecordingEnabled() {
        return false;
    }

    @Override
    public final boolean isStreaming() {
        return true;
    }

    /** The face service that this check's transaction runs on. */
    @Override
    public final String getServiceUrl() {
        // Null before onCreate has built the client, or when onCreate returned early.
        return livenessClient == null ? null : livenessClient.baseUrl;
    }

    @Override
    public final void unregisterListeners() {
        super.unregisterListeners();
        // customUiFragment is null when onCreate returned early.
        if (customUiFragment != null) {
            customUiFragment.onBindDone();
        }
    }

    /**
     * Must run before each session start. It resets the core to the normal stage at sector 0 and
     * drops the result and stage data from any earlier attempt, so a retry cannot deliver stale
     * output.
     */
    public final void setUpDefaultValues() {
        AppLogger.logInfo("Set up default values");
        detectorActive = true;
        FaceDetectionCore captureManager = this.captureManager;
        AppLogger.logInfo("Reset face detection module");
        AppLogger.logInfo("Public reset face detector module");
        captureManager.reset();
        captureManager.stage = ProcessingStage.eFL_ProcessingStage_Normal;
        captureManager.targetSector = 0;
        pendingResult = null;
        stageData = null;
    }

    /**
     * Reached from onEvent after a core timeout and from onPause. It hides the face animation and
     * queues a PROCESSING_TIMEOUT task off the main thread.
     */
    public final void stopLiveness() {
        if (!isLivenessStarted) {
            return;
        }
        AppLogger.logInfo("Stop liveness");
        viewBinding.faceOverlayLayout.hideAnimationView();
        viewBinding.animationSurface.fadeOut();
        SdkError sdkError = SdkError.PROCESSING_TIMEOUT;
        LivenessTask task = new LivenessTask(this, 0);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Each call creates a one-thread executor. shutdown() still lets the queued task run, then
        // releases the thread.
        executor.execute(new ExecuteTask(this, sdkError, task, 6));
        executor.shutdown();
    }

    public final void finishWithResult(FaceResultBitmap result) {
        // Guards against a second delivery, for example when a cancel arrives after a result has
        // already been sent.
        if (isFinished) {
            AppLogger.logInfo("Notify with results to already finished activity");
            return;
        }
        StringBuilder sb = new StringBuilder("Notify with results, liveness: ").append(result.e)
                .append(", error: ");
        Object error = result.f;
        // Logs "no error" when the result carries none, otherwise the CaptureException's
        // captureError.
        AppLogger.logInfo(sb.append(error == null ? "no error" : (Object) ((CaptureException) error).captureError).toString());
        // A passed result without a configured success step shows the tertiary view, reports
        // SUCCESS and hands off to DispatchRunnable one second later. Any other result is
        // delivered and the screen finishes at once.
        if (result.e == ResultStatus.PASSED && !Arrays.asList(((ConfigSnapshot) configuration).steps).contains(ScreenStep.SUCCESS_STEP)) {
            BaseUiFragment uiFragment = customUiFragment;
            uiFragment.primaryView.setVisibility(View.INVISIBLE);
            uiFragment.secondaryView.setVisibility(View.INVISIBLE);
            uiFragment.tertiaryView.setVisibility(View.VISIBLE);
            notifyClient(SessionState.SUCCESS, result);
            new Handler().postDelayed(new DispatchRunnable(21, this, result), 1000L);
        } else {
            unregisterListeners();
            AppServices service = AppServices.getInstance();
            ErrorSink callback = service.resultCallback;
            if (callback != null) {
                callback.onCompleted(result);
            }
            service.resultCallback = null;
            service.notificationCallback = null;
            service.active = false;
            service.sessionData = null;
            finish();
        }
    }

    /**
     * Clears both flags before delivering, so later lifecycle calls see no running session.
     * Delivery comes first, then a core that is still running is aborted on a background thread.
     */
    public final void cancelProcess() {
        AppLogger.logInfo("Cancel process");
        this.isProcessing = false;
        this.isLivenessStarted = false;
        FaceResultBitmap result = this.pendingResult;
        if (result != null) {
            finishWithResult(result);
        } else {
            SdkError sdkError = SdkError.CANCELLED;
            LivenessTask task = new LivenessTask(this, 2);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ExecuteTask(this, sdkError, task, 6));
            executor.shutdown();
        }
        if (this.detectorActive) {
            FaceDetectionCore service = this.captureManager;
            AppLogger.logInfo("Called abort process");
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new DetectorTask(service, 0));
            executor.shutdown();
        }
    }

    public final boolean canRetry() {
        // Each call counts as one attempt, because sessionMode is incremented before the check.
        // With maxRetries 2 and sessionMode at 2, attempt becomes 3, which is greater than 2, so
        // the result is false. A maxRetries of 0 or less never limits retries.
        int attempt = this.sessionMode = this.sessionMode + 1;
        boolean b = true;
        int maxRetries = ((ConfigSnapshot) this.configuration).maxRetries;
        if (maxRetries > 0 && attempt > maxRetries) {
            b = false;
        }
        AppLogger.logInfo("Do user has ability to retry: " + b);
        return b;
    }

    /**
     * Behaves the same as onCloseClicked: the process is cancelled before the base close handling
     * runs.
     */
    public final void onCancelClicked() {
        AppLogger.logInfo("Click on cancel button in liveness activity");
        cancelProcess();
        super.onCloseClicked();
    }

    @Override
    public final void onFrameProcessingFailed() {
        CaptureException captureException = new CaptureException(SdkError.PROCESSING_FRAME_FAILED);
        FaceResultBitmap result = new FaceResultBitmap(5);
        result.f = captureException;
        this.finishWithResult(result);
    }

    /**
     * Called when the core has a finished capture. It clears the hint, switches the overlay to its
     * processing view and uploads the image. It relies on sessionConfig being set, which holds
     * because a session is only started once it is.
     */
    @Override
    public final void onData(String image, String publicKey, byte[] data) {
        super.onData(image, publicKey, data);
        AppLogger.logInfo("face detection complete");
        NotificationUiFragment uiFragment = this.uiFragment;
        TextView notificationView = uiFragment.notificationView;
        if (notificationView != null) {
            // NotificationTextView clears its hint through its own setter; a plain TextView is
            // emptied and hidden instead.
            if (notificationView instanceof NotificationTextView) {
                ((NotificationTextView) notificationView).setHintText(null);
            } else {
                notificationView.setText(null);
                uiFragment.notificationView.setVisibility(View.GONE);
            }
        }
        notifyClient(SessionState.PROCESSING, this.pendingResult);
        BaseUiFragment fragment = this.customUiFragment;
        fragment.primaryView.setVisibility(View.VISIBLE);
        fragment.secondaryView.setVisibility(View.INVISIBLE);
        this.isProcessing = true;
        LivenessController livenessClient = this.livenessClient;
        // The controller's config is refreshed from the singleton's wrapper only when a reference
        // is stored there.
        Reference wrapperRef = AppServices.getInstance().requestWrapperRef;
        if (wrapperRef != null) {
            livenessClient.config = (JsonWrapper) wrapperRef.get();
        }
        Reference reference = new WeakReference<>(new LivenessApiCallback(this));
        livenessClient.faceDetector = (LivenessApiCallback) reference.get();
        Context context = this.getApplicationContext();
        DetectRequest sessionConfig = this.sessionConfig;
        // The first two slots of the session response are passed as the last two upload arguments;
        // getRequestId also falls back to the second slot.
        livenessClient.uploadLivenessImage(context, image, data, publicKey, (String) sessionConfig.primary, (String) sessionConfig.secondary);
    }

    @Override
    public final void onMessage(String publicKey, byte[] data) {
        AppLogger.logInfo("Abort operation called");
        this.viewBinding.faceOverlayLayout.hideAnimationView();
        this.viewBinding.animationSurface.fadeOut();
        if (data != null && publicKey != null) {
            String requestId = (String) this.sessionConfig.primary;
            // viewCache marks ids already seen. On the first call for id X it stores X→X and no
            // video is sent; a later call for X finds it and calls
            // uploadLivenessVideo(sessionMode, "X").
            String value = (String) this.viewCache.get(requestId);
            if (value != null) {
                this.uploadLivenessVideo(this.sessionMode, value);
            } else {
                this.viewCache.put(requestId, requestId);
            }
            LivenessController controller = this.livenessClient;
            Reference wrapperRef = AppServices.getInstance().requestWrapperRef;
            if (wrapperRef != null) {
                controller.config = (JsonWrapper) wrapperRef.get();
            }
            Context context = getApplicationContext();
            DetectRequest config = this.sessionConfig;
            controller.uploadLivenessImage(context, null, data, publicKey, (String) config.primary, (String) config.secondary);
            return;
        }
        // With no body or key, nothing is uploaded and only an error is logged.
        AppLogger.logError("Request body or public key is null");
    }

    @Override
    public final void onCameraStarted(boolean enabled) {
        super.onCameraStarted(enabled);
        this.isResumed = true;
        View view = this.uiFragment.swapButton;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        // This start sequence mirrors the one in handleSessionResponse, and changes to either must
        // be kept in step. It runs only when the session response arrived first.
        if (this.sessionConfig != null) {
            setUpDefaultValues();
            if (!super.startNewSession()) {
                CaptureException captureException = new CaptureException(SdkError.SESSION_START_FAILED);
                FaceResultBitmap result = new FaceResultBitmap(5);
                result.f = captureException;
                unregisterListeners();
                AppServices service = AppServices.getInstance();
                ErrorSink callback = service.resultCallback;
                if (callback != null) {
                    callback.onCompleted(result);
                }
                service.resultCallback = null;
                service.notificationCallback = null;
                service.active = false;
                service.sessionData = null;
                finish();
            } else {
                this.isCaptureActive = false;
                this.isLivenessStarted = true;
                NotificationUiFragment uiFragment = this.uiFragment;
                Context context = getApplicationContext();
                JsonWrapper wrapper = jsonWrapper;
                uiFragment.showHint(AppServices.getLocalizedString(context, wrapper, com.IxleVio.Attendance.R.string.hint_fit2));
            }
        }
    }

    @Override
    public final void onCloseClicked() {
        AppLogger.logInfo("Click on close button in liveness activity");
        cancelProcess();
        super.onCloseClicked();
    }

    @Override
    public final void onEvent(String publicKey, byte[] data) {
        this.isCaptureActive = true;
        this.captureManager.pause();
        this.detectorActive = false;
        stopTimers();
        AppLogger.logInfo("timeout from Core");
        // stopReason is 2 here and 3 in onPause, which lets the two stop paths be told apart.
        this.stopReason = 2;
        this.stopLiveness();
        // The timeout data is forwarded to onMessage, which uploads it.
        onMessage(publicKey, data);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AppLogger.logInfo("Cancel process by back button");
        this.isProcessing = false;
        this.isLivenessStarted = false;
        if (this.pendingResult != null) {
            AppServices service = AppServices.getInstance();
            FaceResultBitmap pendingResult = this.pendingResult;
            ErrorSink callback = service.resultCallback;
            if (callback != null) {
                callback.onCompleted(pendingResult);
            }
            service.resultCallback = null;
            service.notificationCallback = null;
            service.active = false;
            service.sessionData = null;
        } else {
            SdkError sdkError = SdkError.CANCELLED;
            LivenessTask task = new LivenessTask(this, 1);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ExecuteTask(this, sdkError, task, 6));
            executor.shutdown();
        }
        this.unregisterListeners();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // An intent replaces the singleton's URL even when the extra is missing, because
        // getStringExtra then returns null. In that case the built-in default below is used, not
        // the singleton value.
        String defaultServiceUrl = AppServices.getInstance().serviceUrl;
        if (intent != null) {
            defaultServiceUrl = intent.getStringExtra("serviceUrl");
            // Both flags default to true when absent. If either is false, setup stops here and the
            // sensor manager, client and overlay fragment stay null.
            if (!intent.getBooleanExtra("PermissionGranted", true)
                    || !intent.getBooleanExtra("AnyCameraAvailable", true)) {
                return;
            }
        }
        if (defaultServiceUrl == null) {
            defaultServiceUrl = "https://faceapi.regulaforensics.com";
        }
        this.sensorManager = (SensorManager) this.getSystemService("sensor");
        this.livenessClient = LivenessClientFactory.create(defaultServiceUrl, AppServices.getInstance().requestWrapperRef, new WeakReference<>(new LivenessApiCallback(this)));
        // Requests a 1280×960 capture size from the camera fragment.
        this.cameraFragment.targetWidth = 1280;
        this.cameraFragment.targetHeight = 960;
        Context applicationContext = this.getApplicationContext();
        PackageManager packageManager = applicationContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(applicationContext.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            String value = String.valueOf(packageInfo.versionCode);
            ApiMapper.appPackage = applicationContext.getPackageName();
            // Formats the version as name and code, e.g. versionName "2.1" with versionCode 15
            // gives "2.1 (15)".
            ApiMapper.appVersion = versionName + " (" + value + ")";
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        CameraManager cameraManager = (CameraManager) this.getSystemService("camera");
        JSONArray list;
        // Camera details are gathered only with camera permission; otherwise ApiMapper.cameras
        // becomes null.
        if (cameraManager != null && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            try {
                list = new JSONArray();
                for (String cameraId : cameraManager.getCameraIdList()) {
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                    if (cameraCharacteristics != null) {
                        // LENS_FACING 0 is the front camera
                        String facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING).intValue() == CameraCharacteristics.LENS_FACING_FRONT
                                ? "front" : "back";
                        int orientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
                        int hardwareLevel = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                                .intValue();
                        Size[] outputSizes = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                                .getOutputSizes(SurfaceTexture.class);
                        float[] focalLengths = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                        SizeF sizeF;
                        float focalLength;
                        float hfov;
                        float vfov;
                        if (focalLengths != null && focalLengths.length > 0
                                && (sizeF = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE))
                                != null) {
                            float width = sizeF.getWidth();
                            float height = sizeF.getHeight();
                            // Field of view is 2·atan(size / 2f), using the physical sensor size
                            // and the first focal length, both in millimetres. For a 6.4 mm width
                            // and f = 4.0 mm: atan(0.8) ≈ 38.66°, so hfov ≈ 77.3°.
                            float hfovRadians = (float) (Math.atan(width / (focalLengths[0] * 2.0F)) * 2.0);
                            float vfovRadians = (float) (Math.atan(height / (focalLengths[0] * 2.0F)) * 2.0);
                            hfov = (float) Math.toDegrees(hfovRadians);
                            vfov = (float) Math.toDegrees(vfovRadians);
                            focalLength = focalLengths[0];
                        } else {
                            // With no focal length or physical size, the focal length and both
                            // angles are sent as 0.
                            vfov = 0.0F;
                            focalLength = 0.0F;
                            hfov = 0.0F;
                        }
                        Range<Integer> range = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                        int maxSensitivity;
                        int minSensitivity;
                        if (range != null) {
                            maxSensitivity = range.getUpper();
                            minSensitivity = range.getLower();
                        } else {
                            // With no sensitivity range, both bounds are sent as 0.
                            minSensitivity = 0;
                            maxSensitivity = 0;
                        }
                        ApiMapper.addCameraInfo(list, cameraId, facing, orientation, hardwareLevel, outputSizes, focalLength, hfov, vfov, minSensitivity, maxSensitivity);
                    }
                }
            } catch (Exception ex2) {
                AppLogger.logStackTrace();
                list = null;
            }
        } else {
            list = null;
        }
        ApiMapper.cameras = list;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // A random id is created on first launch and saved, so the same value is reused on later
        // launches until app data is cleared.
        String userId = defaultSharedPreferences.getString("RGLUserID", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            defaultSharedPreferences.edit().putString("RGLUserID", userId).apply();
        }
        ApiMapper.userId = userId;
        if (((ConfigSnapshot) this.configuration).locationEnabled) {
            LocationManager locationManager = (LocationManager) this.getSystemService("location");
            // Passing false allows a disabled provider to be chosen. Its last known location can
            // then be null, and ApiMapper.location keeps its previous value.
            String bestProvider = locationManager.getBestProvider(new Criteria(), false);
            if (bestProvider != null && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                    == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
                Location lastKnownLocation = locationManager.getLastKnownLocation(bestProvider);
                if (lastKnownLocation != null) {
                    ApiMapper.location = lastKnownLocation;
                }
            }
        }
        boolean contains = Arrays.asList(((ConfigSnapshot) this.configuration).steps).contains(ScreenStep.ONBOARDING_STEP);
        SharedPreferences sharedPreferences = this.getSharedPreferences("FaceSDK", Context.MODE_PRIVATE);
        if (!sharedPreferences.getBoolean("go_button_state", false)) {
            sharedPreferences.edit().putBoolean("go_button_state", true).apply();
        }
        // One dispatcher observes the controller's UI state for as long as this activity's
        // lifecycle allows, and it also serves both start-screen buttons.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 21);
        AppServices.getInstance().getController().getUiStateData().observe(this, callbackDispatcher);
        this.viewBinding.startLayout.root.setVisibility(View.VISIBLE);
        // Giving the start layout's root a click listener makes it clickable, so taps on it are
        // consumed there.
        this.viewBinding.startLayout.root.setOnClickListener(new DummyClickListener());
        this.viewBinding.startLayout.closeButton.setOnClickListener(new ActionClickListener(this, callbackDispatcher, 0));
        this.viewBinding.startLayout.startButton.setOnClickListener(new ActionClickListener(this, callbackDispatcher, 1));
        // When the onboarding step is configured, the start button is clicked programmatically at
        // once.
        if (contains) {
            this.viewBinding.startLayout.startButton.performClick();
        }
        if (((ConfigSnapshot) this.configuration).customUiFragmentClass != null) {
            try {
                // The configured class is instantiated through its public no-argument constructor.
                // If that fails, the error is logged and a ProcessingFragment is used instead.
                this.customUiFragment = (BaseUiFragment) ((ConfigSnapshot) this.configuration).customUiFragmentClass.getConstructor().newInstance();
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException ex3) {
                AppLogger.logStackTrace();
            }
        }
        if (this.customUiFragment == null) {
            this.customUiFragment = new ProcessingFragment();
        }
        BaseUiFragment fragment = this.customUiFragment;
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        FragmentTransaction replace = supportFragmentManager.beginTransaction();
        replace.replace(com.IxleVio.Attendance.R.id.uiCustomLayout, fragment, null);
        // Committing while allowing state loss avoids an exception if the activity state has
        // already been saved.
        replace.commitAllowingStateLoss();
        this.viewBinding.animationSurface.running = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LivenessController livenessClient = this.livenessClient;
        // Clears both callbacks so that responses arriving later do not reach a destroyed
        // activity.
        if (livenessClient != null) {
            livenessClient.faceDetector = null;
            livenessClient.livenessDetector = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sensor listeners registered in onResume are removed on every pause.
        this.isResumed = false;
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (!this.isLivenessStarted) {
            return;
        }
        AppLogger.logInfo("Stop liveness by timeout");
        // A running core is aborted on a background thread; one already paused by a timeout is
        // paused again, and its flag is cleared.
        if (this.detectorActive) {
            AppLogger.logInfo("Abort face detector module");
            FaceDetectionCore captureManager = this.captureManager;
            AppLogger.logInfo("Called abort process");
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new DetectorTask(captureManager, 0));
            executor.shutdown();
        } else {
            this.isCaptureActive = true;
            this.captureManager.pause();
            this.detectorActive = false;
        }
        this.stopReason = 3;
        this.stopLiveness();
        stopTimers();
    }

    @Override
    public final void showUnavailableState(CameraError cameraError) {
        super.showUnavailableState(cameraError);
        // CAMERA_NOT_AVAILABLE maps to the matching SDK error, and every other camera error maps
        // to CAMERA_NO_PERMISSION. The result is stored rather than delivered, so the next cancel
        // or back press hands it out.
        SdkError sdkError = cameraError == CameraError.CAMERA_NOT_AVAILABLE ? SdkError.CAMERA_NOT_AVAILABLE : SdkError.CAMERA_NO_PERMISSION;
        CaptureException captureException = new CaptureException(sdkError);
        FaceResultBitmap pendingResult = new FaceResultBitmap(5);
        pendingResult.f = captureException;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void setSessionState(SessionState sessionState) {
        notifyClient(sessionState, this.pendingResult);
    }

    @Override
    public final String getDeviceOrientation() {
        String string = null;
        float[] orientationAngles = this.orientationAngles;
        if (orientationAngles == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        // Radians are converted to degrees and pitch has its sign flipped: a pitch of -0.5 rad is
        // reported as about 28.6. Before any sensor event all angles are 0. A JSONException, which
        // JSONObject raises for NaN or infinite numbers, is logged and null is returned.
        try {
            jsonObject.put("yaw", Math.toDegrees(orientationAngles[0]));
            jsonObject.put("pitch", -Math.toDegrees(orientationAngles[1]));
            jsonObject.put("roll", Math.toDegrees(orientationAngles[2]));
            string = jsonObject.toString();
        } catch (JSONException ex) {
            AppLogger.logStackTrace();
        }
        return string;
    }

    @Override
    public final String getRequestId() {
        // A configured request id takes precedence. Otherwise the second slot of the session
        // response is used, and the result is null before any response has arrived.
        String requestId = ((ConfigSnapshot) configuration).requestId;
        if (requestId == null) {
            DetectRequest s = this.sessionConfig;
            if (s == null) {
                requestId = null;
            } else {
                requestId = (String) s.secondary;
            }
        }
        return requestId;
    }

    @Override
    public final void onFrame(byte[] stageData, int stage) {
        super.onFrame(stageData, stage);
        AppLogger.logInfo("Moved to new stage");
        notifyClient(SessionState.NEXT_STAGE, this.pendingResult);
        this.stageData = stageData;
        this.viewBinding.faceOverlayLayout.setStage(ProcessingStage.eFL_ProcessingStage_Near);
        NotificationUiFragment uiFragment = this.uiFragment;
        TextView notificationView = uiFragment.notificationView;
        if (notificationView != null) {
            if (notificationView instanceof NotificationTextView) {
                ((NotificationTextView) notificationView).setHintText(null);
            } else {
                notificationView.setText(null);
                uiFragment.notificationView.setVisibility(View.GONE);
            }
        }
        View swapButton = this.uiFragment.swapButton;
        if (swapButton != null) {
            swapButton.setEnabled(false);
        }
        this.isCaptureActive = true;
        this.mainHandler.postDelayed(new LivenessTask(this, 3), 1000L);
    }

    // Callers in this class use the base implementation directly.
    @Override
    public final boolean startNewSession() {
        throw null;
    }

    /**
     * Accuracy changes are ignored; orientation always uses the latest readings.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager == null) {
            return;
        }
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (defaultSensor != null) {
            // The fourth argument is the maximum report latency in microseconds.
            this.sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL, 2);
        }
        Sensor defaultSensor2 = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (defaultSensor2 != null) {
            this.sensorManager.registerListener(this, defaultSensor2, SensorManager.SENSOR_DELAY_NORMAL, 2);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Only the first three values of each event are copied. The orientation is recomputed on
        // every event from the latest values of both sensors.
        int type = event.sensor.getType();
        float[] magnetometerValues = this.magnetometerValues;
        float[] accelerometerValues = this.accelerometerValues;
        if (type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerValues, 0, accelerometerValues.length);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerValues, 0, magnetometerValues.length);
        }
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
        SensorManager.getOrientation(rotationMatrix, this.orientationAngles);
    }

    // Gives the static session handler access to the base implementation.
    private boolean superStartNewSession() {
        return super.startNewSession();
    }
}

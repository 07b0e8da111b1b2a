/*
 * Opens a camera through Camera2, chooses its preview size and fills the zoom, flash and
 * field-of-view fields the base class declares. openCamera starts a camera thread and a frame
 * thread on each call, then opens the device at once if the TextureView already has a surface, or
 * leaves that to textureListener. openCameraDevice creates an ImageReader for YUV frames at
 * previewSize and asks CameraManager to open the device, whose state arrives through
 * cameraStateCallback. updatePreview, triggerAutoFocus and setFlashMode change the shared
 * captureBuilder and resend it to captureSession, and they do nothing while the builder is null.
 */
package app.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.IxleVio.Attendance.R;

import common.DelayedTask;

import androidx.core.content.ContextCompat;

import logging.AppLogger;

import java.util.ArrayList;

/**
 * Camera2 preview fragment. Camera callbacks and preview frames run on cameraHandler. openCamera
 * starts the background threads on resume and closeCamera stops them on pause.
 */
public class Camera2Fragment extends BaseCameraFragment {
   public static final int DEFAULT_STATE;
   public int afState;
   public CaptureRequest.Builder captureBuilder;
   public ImageReader imageReader;
   public TextureView textureView;
   public CameraManager cameraManager;
   public CameraDevice cameraDevice;
   public CameraCaptureSession captureSession;
   public CameraCharacteristics cameraCharacteristics;
   public Size previewSize;
   public Float aperture;
   public Float exposureTime;
   public Float frameDuration;
   public Integer iso;
   public HandlerThread cameraThread;
   public HandlerThread frameThread;
   public Handler cameraHandler;
   public Handler frameHandler;
   /**
    * closeCamera resets frameCounter and captureStep to 0.
    */
   public int frameCounter;
   public Surface previewSurface;
   public int orientationLock;
   public int displayRotation;
   public long lastFrameTime;
   public boolean firstFrame;
   public final CropState cropState = new CropState();
   public int captureStep = 0;
   public boolean cameraStarted;
   public int lastSensitivity;
   /**
    * The four listeners are created once with this fragment and reused on every open after a
    * pause.
    */
   public final SurfaceListener textureListener = new SurfaceListener(this, 0);
   public final CameraStateCallback cameraStateCallback = new CameraStateCallback(this);
   public final ImageListener imageListener = new ImageListener(this, 0);
   public final CaptureListener captureCallback = new CaptureListener(this);

   static {
      DEFAULT_STATE = 0;
   }

   public Camera2Fragment() {
      this.firstFrame = true;
      this.cameraStarted = false;
   }

   /**
    * Copies flash, zoom and lens data from the chosen camera into the base-class fields;
    * openCameraDevice calls it before requesting the device.
    */
   public final void readCharacteristics(CameraCharacteristics cc) {
      Boolean flashInfo = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
      this.hasFlash = flashInfo == null ? false : flashInfo.booleanValue();
      Integer maxRegions = cc.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
      if (maxRegions != null) {
         maxRegions.intValue();
      }

      float maxZoom = cc.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM).floatValue();
      this.supportsZoom = maxZoom > 0.0F;
      if (this.supportsZoom) {
         // zoomSizes holds zoom factors times 100. For maxZoom 4.0, nSteps is 40 and scaleFactor
         // is 4^(1/40) ≈ 1.0353, giving 100, 103, 107 … 386 and then 400: 41 entries, so zoomLevel
         // is 40. For maxZoom 1.0, nSteps is 0, the loop is skipped and the list is [100, 100].
         double maxZ = maxZoom;
         // Roughly 20 zoom steps per doubling of the zoom factor
         int nSteps = (int)(Math.log(1.0E-11 + maxZ) * 20.0 / Math.log(2.0));
         double zoom = 1.0;
         double scaleFactor = Math.pow(maxZ, 1.0 / nSteps);
         AppLogger.log("n_steps: " + nSteps);
         AppLogger.log("scale_factor: " + scaleFactor);
         this.zoomSizes = new ArrayList<>();
         this.zoomSizes.add(Integer.valueOf(100));

         for (int i = 0; i < nSteps - 1; ++i) {
            zoom *= scaleFactor;
            this.zoomSizes.add(Integer.valueOf((int)(100.0 * zoom)));
         }

         // The last entry is taken from maxZoom itself, so it is exact however the loop's products
         // round.
         this.zoomSizes.add(Integer.valueOf((int)(maxZoom * 100.0F)));
         // zoomLevel is the top index, the maximum zoom; SessionStateCallback caps its choice at
         // it.
         this.zoomLevel = this.zoomSizes.size() - 1;
      }

      Range<Integer> aeRange = cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
      aeRange.getLower().intValue();
      aeRange.getUpper().intValue();
      cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP).floatValue();
      float[] lenses = cc.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
      if (lenses != null && lenses.length > 0) {
         SizeF sensorSize = cc.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
         if (sensorSize != null) {
            float hFov = sensorSize.getWidth();
            float vFov = sensorSize.getHeight();
            // Field of view is 2·atan(sensor side / (2·focal length)); a 6.4 mm wide sensor with a
            // 4.0 mm lens gives 2·atan(0.8) ≈ 77.3 degrees. Only the first listed focal length is
            // used.
            float hFovRadians = (float)(Math.atan(hFov / (lenses[0] * 2.0F)) * 2.0);
            float vFovRadians = (float)(Math.atan(vFov / (lenses[0] * 2.0F)) * 2.0);
            this.horizontalFov = (float)Math.toDegrees(hFovRadians);
            Math.toDegrees(vFovRadians);
         }

         // Set from the first focal length even when the sensor size is unknown and horizontalFov
         // is left unchanged.
         this.focalLength = lenses[0];
      }

   }

   /**
    * Returns without effect if a device is already open, the fragment has no context, or camera
    * permission is not granted. Any exception in the body, such as a non-numeric camera ID or an
    * empty ID list, is logged and dropped.
    */
   public final void openCameraDevice() {
      if (this.cameraDevice == null && this.getContext() != null) {
         if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {
            return;
         }

         try {
            int requestedId = this.cameraId;
            CameraCharacteristics characteristics;
            if (requestedId == -1) {
               // Pick the first back-facing camera, or the first camera listed when none faces back
               String[] cameraIds = this.cameraManager.getCameraIdList();
               characteristics = null;
               for (String id : cameraIds) {
                  characteristics = this.cameraManager.getCameraCharacteristics(id);
                  Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                  if (lensFacing != null && lensFacing.intValue() == CameraCharacteristics.LENS_FACING_BACK) {
                     this.cameraId = Integer.parseInt(id);
                     break;
                  }
               }
               // The loop leaves characteristics at the last camera it checked, so when no camera
               // faces back the first ID's characteristics are read again.
               if (this.cameraId == -1) {
                  this.cameraId = Integer.parseInt(cameraIds[0]);
                  characteristics = this.cameraManager.getCameraCharacteristics(cameraIds[0]);
               }
            } else {
               characteristics = this.cameraManager.getCameraCharacteristics(String.valueOf(requestedId));
            }

            this.sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
            // 1 for a front-facing lens (LENS_FACING == 0), else 0
            this.facing = characteristics.get(CameraCharacteristics.LENS_FACING).intValue() != CameraCharacteristics.LENS_FACING_FRONT ? 0 : 1;
            AppLogger.log(
               "Hardware level (full == 1, legacy == 2, limited == 0): "
                  + characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue());
            StreamConfigurationMap configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Sizes come from the SurfaceTexture outputs, which match what the TextureView preview
            // can show.
            this.previewSize = this.chooseOptimalSize(configurationMap.getOutputSizes(SurfaceTexture.class));
            AppLogger.log("Chosen size: " + this.previewSize.getWidth() + "*" + this.previewSize.getHeight());
            // The reader holds at most three images at once and uses previewSize, so analysed
            // frames have the preview's dimensions.
            this.imageReader = ImageReader.newInstance(this.previewSize.getWidth(),
               this.previewSize.getHeight(), ImageFormat.YUV_420_888, 3);
            // cameraHandler must already exist here; openCamera creates it before opening the
            // device.
            this.imageReader.setOnImageAvailableListener(this.imageListener, this.cameraHandler);
            // Runs before the open request, so the zoom, flash and field-of-view fields are set
            // before any device callback arrives on cameraHandler.
            this.readCharacteristics(characteristics);
            // Opening is asynchronous: this returns at once, and the result is delivered to
            // cameraStateCallback.
            this.cameraManager.openCamera(String.valueOf(this.cameraId), this.cameraStateCallback,
               this.cameraHandler);
            View root = this.getView();
            if (root != null) {
               View backgroundMaskView = root.findViewById(R.id.backgroundMaskView);
               if (backgroundMaskView != null) {
                  // The mask view is hidden as soon as the open request is made, not when frames
                  // arrive.
                  backgroundMaskView.setVisibility(View.INVISIBLE);
               }
            }
         } catch (Exception e) {
            AppLogger.logError();
         }

      }
   }

   /**
    * This and getPreviewHeight throw until openCameraDevice has chosen previewSize.
    */
   public final int getPreviewWidth() {
      return this.previewSize.getWidth();
   }

   public final int getPreviewHeight() {
      return this.previewSize.getHeight();
   }

   @Override
   public final void setupUi() {
   }

   @Override
   public final void openCamera() {
      // New threads are started on every resume and closeCamera quits them on pause, so the two
      // calls must stay paired.
      HandlerThread thread = new HandlerThread("camera_background_thread", Process.THREAD_PRIORITY_BACKGROUND);
      thread.start();
      this.cameraThread = thread;
      this.cameraHandler = new Handler(this.cameraThread.getLooper());
      thread = new HandlerThread("frame_background_thread", Process.THREAD_PRIORITY_BACKGROUND);
      thread.start();
      this.frameThread = thread;
      this.frameHandler = new Handler(this.frameThread.getLooper());
      // A surface kept from before the pause is already available and fires no listener callback,
      // so the device is opened directly.
      if (this.textureView.isAvailable()) {
         this.openCameraDevice();
      } else {
         this.textureView.setSurfaceTextureListener(this.textureListener);
      }

   }

   /**
    * Releases everything openCamera and openCameraDevice set up. Repeating requests stop and the
    * session closes before the device and the reader are closed.
    */
   @Override
   public final void closeCamera() {
      CameraCaptureSession session = this.captureSession;
      if (session != null) {
         try {
            // stopRepeating throws if the session or device is already closed; the error is
            // printed and teardown continues.
            session.stopRepeating();
         } catch (Exception e) {
            e.printStackTrace();
         }
         this.captureSession.close();
         this.captureSession = null;
      }

      CaptureRequest.Builder builder = this.captureBuilder;
      if (builder != null) {
         // Targets are removed before the builder is dropped, and the reader's surface is read
         // before the reader is closed below.
         builder.removeTarget(this.previewSurface);
         ImageReader reader = this.imageReader;
         if (reader != null) {
            this.captureBuilder.removeTarget(reader.getSurface());
         }

         this.captureBuilder = null;
         this.previewSurface = null;
      }

      this.cameraCharacteristics = null;
      CameraDevice device = this.cameraDevice;
      if (device != null) {
         device.close();
         this.cameraDevice = null;
      }

      ImageReader reader = this.imageReader;
      if (reader != null) {
         reader.close();
         this.imageReader = null;
      }

      DelayedTask task = this.pendingDelayedTask;
      if (task != null) {
         this.uiHandler.removeCallbacks(task);
         this.pendingDelayedTask = null;
      }

      // The preview is hidden while the camera is closed, and firstFrame and the counters below
      // are reset for the next session.
      this.textureView.setVisibility(View.INVISIBLE);
      this.previewStarted = false;
      this.cameraStarted = false;
      this.firstFrame = true;
      // Threads quit only after the device and reader are closed, and quitSafely still runs
      // messages already due. Thread and handler fields are set together in openCamera, so
      // checking the handler is enough.
      if (this.cameraHandler != null) {
         this.cameraThread.quitSafely();
         this.cameraThread = null;
         this.cameraHandler = null;
      }

      if (this.frameHandler != null) {
         this.frameThread.quitSafely();
         this.frameThread = null;
         this.frameHandler = null;
      }

      this.captureStep = 0;
      this.frameCounter = 0;
   }

   @Override
   public final void triggerAutoFocus() {
      if (this.captureBuilder != null) {
         DelayedTask task = this.pendingDelayedTask;
         if (task != null) {
            this.uiHandler.removeCallbacks(task);
            this.pendingDelayedTask = null;
         }

         this.captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
         CaptureRequest.Builder builder = this.captureBuilder;
         if (builder != null) {
            CameraCaptureSession session = this.captureSession;
            if (session != null) {
               try {
                  session.capture(builder.build(), this.captureCallback, this.cameraHandler);
               } catch (CameraAccessException e) {
                  AppLogger.logError();
               }
            }
         }

         // Without this reset, every repeating request built from the builder would carry the
         // cancel trigger again.
         this.captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
         this.afState = 0;
         this.updatePreview();
      }

      if (this.captureBuilder != null) {
         this.captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
         this.updatePreview();
      }
   }

   /**
    * Builder changes take effect only once the builder is rebuilt and sent; each call replaces the
    * session's repeating request, and results go to captureCallback on cameraHandler.
    */
   public final void updatePreview() {
      CameraCaptureSession session = this.captureSession;
      if (session != null) {
         CaptureRequest.Builder builder = this.captureBuilder;
         if (builder != null) {
            try {
               session.setRepeatingRequest(builder.build(), this.captureCallback, this.cameraHandler);
            } catch (CameraAccessException e) {
               AppLogger.logError();
            }
         }
      }

   }

   @Override
   public final void setFlashMode(boolean mode) {
      // Needs a flash, cameraReady set, and both a builder and a session; otherwise the call has
      // no effect.
      if (this.hasFlash && this.cameraReady) {
         CaptureRequest.Builder builder = this.captureBuilder;
         if (builder != null && this.captureSession != null) {
            // TORCH keeps the flash lit continuously through the repeating request rather than
            // firing it per capture.
            builder.set(CaptureRequest.FLASH_MODE, mode ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            this.updatePreview();
         }
      }

   }

   /**
    * Reports the mode the builder requests, not the hardware state; after closeCamera clears the
    * builder it returns false.
    */
   public final boolean isFlashOn() {
      CaptureRequest.Builder builder = this.captureBuilder;
      if (builder == null) {
         return false;
      }
      Integer flashMode = builder.get(CaptureRequest.FLASH_MODE);
      return flashMode != null && flashMode.equals(CaptureRequest.FLASH_MODE_TORCH);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // getActivity is non-null here because onCreate runs after the fragment is attached.
      this.cameraManager = (CameraManager)this.getActivity().getSystemService(Context.CAMERA_SERVICE);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // openCamera reads textureView on resume, so it must be set here.
      this.textureView = view.findViewById(R.id.texture);
      this.previewParent = view.findViewById(R.id.previewParent);
      // View.post queues the task on the UI thread, so it runs after this method returns.
      this.textureView.post(new DelayedTask(this, 20));
   }
}

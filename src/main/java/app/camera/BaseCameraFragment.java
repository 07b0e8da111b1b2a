/*
 * Abstract base for camera preview fragments: it holds the camera properties that subclasses fill
 * in and picks a preview size from the sizes a camera offers. onAttach takes the host activity as
 * the CameraCallback under callbackLock, and onDestroy drops it. onCreate copies an optional
 * cameraID argument into cameraId before onResume's openCamera can read it. onPause clears
 * cameraReady, calls setFlashMode(false) and closeCamera, then cancels any pending DelayedTask.
 */
package app.camera;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.IxleVio.Attendance.R;

import common.DelayedTask;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shared camera lifecycle: onResume calls openCamera to open the camera and onPause calls
 * closeCamera to release it.
 */
public abstract class BaseCameraFragment extends Fragment {
   public int facing;
   public int previewOffsetX;
   public int previewOffsetY;
   public DelayedTask pendingDelayedTask;
   public float horizontalFov;
   public float focalLength;
   public boolean supportsZoom;
   public int sensorOrientation;
   public View previewParent;
   public CameraCallback callback;
   public boolean cameraReady;
   public boolean previewStarted;
   public boolean hasFlash;
   /**
    * chooseOptimalSize keeps only sizes with this aspect ratio, and it returns this exact size at
    * once when it is offered.
    */
   public int targetWidth = 1920;
   public int targetHeight = 1080;
   public int zoomLevel = 0;
   public final float minZoom;
   public ArrayList<Integer> zoomSizes;
   public final Object callbackLock;
   public final Handler mainHandler;
   public int cameraId;
   /**
    * Picks the rule chooseOptimalSize applies among sizes with the target's aspect ratio; values
    * other than 1 to 4 keep the first match.
    */
   public int selectionMode;
   /**
    * Both handlers post to the main thread; onPause drops every message on mainHandler but only
    * pendingDelayedTask from uiHandler.
    */
   public final Handler uiHandler;

   public BaseCameraFragment() {
      this.minZoom = 1.0F;
      this.zoomSizes = new ArrayList<>();
      this.callbackLock = new Object();
      this.mainHandler = new Handler(Looper.getMainLooper());
      // -1 makes Camera2Fragment pick the first back-facing camera, else the first camera.
      this.cameraId = -1;
      this.selectionMode = 1;
      this.uiHandler = new Handler(Looper.getMainLooper());
   }

   /**
    * Aspect ratios are compared as floats for exact equality, so 1280x720 matches a 1920x1080
    * target (both 1.7777778) while 1440x1080 does not. The first matching size becomes bestSize
    * before selectionMode is applied to the rest.
    */
   public final Size chooseOptimalSize(Size[] choices) {
      AppLogger.log("Getting best suitable size for video frames");
      float aspectRatio = (float)this.targetWidth / this.targetHeight;
      List<Size> currentList = new ArrayList<>();
      AppLogger.log("List of available sizes: ");

      for (Size size : choices) {
         AppLogger.log(size.getWidth() + "*" + size.getHeight());
         if (aspectRatio == (float)size.getWidth() / size.getHeight()) {
            currentList.add(size);
            if (size.getWidth() == this.targetWidth && size.getHeight() == this.targetHeight) {
               return size;
            }
         }
      }

      Iterator<Size> iterator = currentList.iterator();
      Size bestSize = null;

      while (iterator.hasNext()) {
         Size candidate = iterator.next();
         if (bestSize == null) {
            bestSize = candidate;
            continue;
         }
         switch (this.selectionMode) {
            case 1:
               // Largest matching size
               if (candidate.getHeight() >= bestSize.getHeight() && candidate.getWidth() >= bestSize.getWidth()) {
                  bestSize = candidate;
               }
               break;
            case 2:
               // Smallest matching size
               if (candidate.getHeight() <= bestSize.getHeight() && candidate.getWidth() <= bestSize.getWidth()) {
                  bestSize = candidate;
               }
               break;
            // Later sizes that cover the target replace bestSize, and the first one that does not
            // ends the scan. Example with target 1920x1080 and matches 1280x720, 3840x2160,
            // 640x360: 1280x720 is taken first, 3840x2160 replaces it, and 640x360 returns
            // 3840x2160.
            case 3:
               if (candidate.getWidth() >= this.targetWidth && candidate.getHeight() >= this.targetHeight) {
                  bestSize = candidate;
                  break;
               }
               return bestSize;
            // Returns the first later size that fits within the target; if none does, bestSize
            // ends as the last match.
            case 4:
               if (candidate.getWidth() <= this.targetWidth && candidate.getHeight() <= this.targetHeight) {
                  return candidate;
               }
               bestSize = candidate;
               break;
            default:
               break;
         }
      }

      if (bestSize == null) {
         // No offered size shares the target's aspect ratio; an empty array throws here.
         bestSize = choices[0];
      }

      return bestSize;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      synchronized (this.callbackLock) {
         // Throws ClassCastException if the host activity does not implement CameraCallback.
         this.callback = (CameraCallback)this.getActivity();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Keeps this instance, and so its fields, across configuration changes such as rotation.
      this.setRetainInstance(true);
      if (this.getArguments() != null) {
         // getInt gives 0 when arguments exist without this key, so cameraId becomes 0 rather than
         // -1.
         this.cameraId = this.getArguments().getInt("cameraID");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
      this.setupUi();
      return inflater.inflate(R.layout.reg_fragment_camera2, container, false);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.callback = null;
   }

   @Override
   public final void onPause() {
      super.onPause();
      this.mainHandler.removeCallbacksAndMessages(null);
      this.cameraReady = false;
      this.setFlashMode(false);
      this.closeCamera();
      DelayedTask task = this.pendingDelayedTask;
      if (task != null) {
         this.uiHandler.removeCallbacks(task);
         this.pendingDelayedTask = null;
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      this.openCamera();
   }

   public abstract void triggerAutoFocus();

   public abstract void setFlashMode(boolean mode);

   public abstract void setupUi();

   public abstract void openCamera();

   public abstract void closeCamera();

}

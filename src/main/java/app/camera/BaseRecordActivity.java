package app.camera;

import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import common.ActivityBase;
import common.StopReceiver;

import lantato.JsonWrapper;

import logging.AppLogger;

import video.recorder.VideoRecorder;

import java.util.Iterator;

public abstract class BaseRecordActivity extends ActivityBase {
   public JsonWrapper jsonWrapper;
   public VideoRecorder videoRecorder;
   public Camera2Fragment cameraFragment;
   public long timestamp;
   public final StopReceiver stopReceiver = new StopReceiver(this, 3);
   public int stopReason = 0;
   // Whether the session's frames are recorded to a video; a capture screen may turn it off.
   public boolean recording = true;
   public int cameraId = -1;
   // The orientation the recorded frames are stored with.
   public int recordingState;
   public int ignoredFrameCount;

   /**
    * The device's attitude as JSON for the core's frame info, or null where the screen tracks none.
    */
   public String getDeviceOrientation() {
      return null;
   }

   /**
    * Only a recorder in state 1 moves to state 3, taking the current stop reason. Any other state
    * is left as it is.
    */
   public final void completeVideoEncode() {
      AppLogger.log("Complete video encode");
      VideoRecorder recorder = this.videoRecorder;
      if (recorder != null) {
         int stopReason = this.stopReason;
         AppLogger.log("finish video encode");
         int state = recorder.state;
         if (state == 1 && state != 3) {
            recorder.stopReason = stopReason;
            recorder.state = 3;
         }
      }
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      this.handleWindowFocusChanged(hasFocus);
   }

   /**
    * Each of these helpers calls the matching superclass lifecycle method, so it stands in for the
    * super call.
    */
   public final void handleDestroy() {
      super.onDestroy();
      this.jsonWrapper = null;
   }

   public final void handlePause() {
      super.onPause();
      try {
         this.unregisterReceiver(this.stopReceiver);
      } catch (Exception e) {
         // The receiver may not be registered
      }
   }

   public final void handleResume() {
      super.onResume();
      View decorView = this.getWindow().getDecorView();
      if (decorView != null) {
         // Immersive sticky full screen
         decorView.setSystemUiVisibility(5894);
      }
      IntentFilter filter = new IntentFilter();
      // Every action in StopActionSet is added to the filter.
      Iterator<String> iterator = new StopActionSet().iterator();
      while (iterator.hasNext()) {
         filter.addAction(iterator.next());
      }
      int sdk = Build.VERSION.SDK_INT;
      StopReceiver receiver = this.stopReceiver;
      // From API 33 the receiver is registered as not exported, through the overload that takes a
      // flag.
      if (sdk >= Build.VERSION_CODES.TIRAMISU) {
         CompatUtils.registerReceiverCompat(this, receiver, filter);
      } else {
         this.registerReceiver(receiver, filter);
      }
   }

   public final void handleWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      if (hasFocus) {
         View decorView = this.getWindow().getDecorView();
         if (decorView != null) {
            // The flags are reapplied each time the window regains focus, as they can be cleared
            // while it is away.
            decorView.setSystemUiVisibility(5894);
         }
      }
   }
}

/*
 * Static wrappers around platform calls from newer API levels: a notification channel under one
 * fixed ID, a MediaMuxer with HEIF output, a Locale.LanguageRange and a receiver registration that
 * is not exported. BaseRecordActivity calls registerReceiverCompat only on Android 13 and above.
 */
package app.camera;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.util.Locale;

public abstract class CompatUtils {

   public static NotificationChannel getFallbackChannel(NotificationManager nm) {
      return nm.getNotificationChannel("fcm_fallback_notification_channel");
   }

   public static NotificationChannel createFallbackChannel(String name) {
      return new NotificationChannel(
         "fcm_fallback_notification_channel", name,
         NotificationManager.IMPORTANCE_DEFAULT);
   }

   public static MediaMuxer createMuxer(FileDescriptor fd) {
      try {
         // The constructor's IOException is rethrown unchecked through sneakyThrow, so callers
         // need no throws clause.
         return new MediaMuxer(fd, MediaMuxer.OutputFormat.MUXER_OUTPUT_HEIF);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static Locale.LanguageRange createLanguageRange(String tag) {
      return new Locale.LanguageRange(tag);
   }

   public static void reserved() {
   }

   public static void registerReceiverCompat(
      BaseRecordActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
      // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
      activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

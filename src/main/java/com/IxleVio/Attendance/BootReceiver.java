/*
 * Restarts the location foreground service once the device finishes booting. It reads the saved
 * update interval from the "LocationPrefs" preferences and passes it to LocationService as the
 * "interval" extra.
 */
package com.IxleVio.Attendance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class BootReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      // A null intent, a missing action or any other action does nothing; Intrinsics.areEqual
      // compares null without throwing.
      if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED")) {
         Log.d("BootReceiver", "Device reboot detected. Restarting location service.");
         Intrinsics.checkNotNull(context);
         SharedPreferences preferences = context.getSharedPreferences("LocationPrefs", Context.MODE_PRIVATE);
         // Falls back to 600000 when no interval has been stored.
         long interval = preferences.getLong("interval", 600000L);
         Intent serviceIntent = new Intent(context, LocationService.class);
         serviceIntent.putExtra("interval", interval);
         // A receiver may not start a background service on newer Android, so the service is
         // started in the foreground.
         ContextCompat.startForegroundService(context, serviceIntent);
      }

   }
}

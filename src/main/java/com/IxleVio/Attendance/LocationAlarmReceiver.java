/*
 * Restarts LocationService in the foreground whenever this alarm broadcast arrives. No "interval"
 * extra is attached, unlike the boot path.
 */
package com.IxleVio.Attendance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

public final class LocationAlarmReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      Log.d("LocationAlarmReceiver", "Alarm triggered! Restarting LocationService.");
      // A null context skips the restart without logging an error.
      if (context != null) {
         ContextCompat.startForegroundService(context, new Intent(context, LocationService.class));
      }

   }
}

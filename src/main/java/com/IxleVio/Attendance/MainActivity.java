/*
 * Activity that asks for location permissions when they are missing and then exposes the location
 * service to the Dart side. super.onCreate runs first so the delegate's engine exists. The
 * engine's binary messenger then carries a method channel whose calls go to a ServiceMethodHandler
 * bound to this activity.
 */
package com.IxleVio.Attendance;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import activity.BaseActivity;

import engine.EngineHost;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;

import app.support.DetectRequest;

import tracking.ServiceMethodHandler;

import app.channel.ChannelInfo;

public final class MainActivity extends BaseActivity {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Must match the channel name used on the Dart side, or calls never reach the handler.
    */
   public final String channelName = "com.RealtimeBiometrics.realtime/location_service";
   /**
    * Identifies this permission request to requestPermissions.
    */
   public final int requestCode = 100;

   /**
    * Fine and coarse location are always required; FOREGROUND_SERVICE_LOCATION is checked only
    * from API 34, because the short-circuit skips it below that level.
    */
   public final boolean hasLocationPermissions() {
      return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT < 34 || ContextCompat.checkSelfPermission(this, "android.permission.FOREGROUND_SERVICE_LOCATION") == PackageManager.PERMISSION_GRANTED);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The prompt appears only from API 29. The request does not block, so the channel below is
      // registered before the user answers.
      if (Build.VERSION.SDK_INT >= 29 && !this.hasLocationPermissions()) {
         ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.FOREGROUND_SERVICE_LOCATION"}, this.requestCode);
      }

      EngineHost host = this.delegate.flutterEngine;
      // Throws NullPointerException if the delegate has no engine, so this must follow
      // super.onCreate.
      Intrinsics.checkNotNull(host);
      ChannelInfo messenger = host.dartExecutor.binaryMessenger;
      (new DetectRequest(messenger, this.channelName)).setMethodCallHandler(new ServiceMethodHandler(this));
   }
}

// Stand-in for the location plugin's main object, FlutterLocation: its location event stream, whose
// stream handler is ChannelHelper, the fused client and the callback (LocationUpdateHandler mode 1)
// that deliver its fixes, and the activity it asks for the location permission.
package com.lyokone.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.channel.ChannelInfo;
import app.model.ChannelHelper;

import channel.ChannelResult;
import channel.EventChannel;

import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;

import androidx.core.content.ContextCompat;

import engine.ActivityAware;

import io.flutter.plugin.common.MethodChannel.Result;

import androidx.core.app.ActivityCompat;

import tracking.LocationUpdateHandler;

public class FlutterLocation implements ActivityAware {
    public static final String STREAM = "location/updates";
    public static final int PERMISSION_REQUEST = 34;
    private final Context context;
    /** Altitude from the last NMEA message, if any. */
    public Double mLastMslAltitude;
    /** The pending getLocation result. */
    public Result getLocationResult;
    /** The event sink of the location stream. */
    public ChannelResult events;
    /** The fused location client. */
    public zzbi mFusedLocationClient;
    /** The location callback. */
    public LocationCallback mLocationCallback;
    public Activity activity;

    public FlutterLocation(Context context, ChannelInfo messenger) {
        this.context = context;
        mFusedLocationClient = new zzbi(context);
        mLocationCallback = new LocationUpdateHandler(this, 1);
        new EventChannel(messenger, STREAM, new ChannelHelper(this, null, 1));
    }

    public boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST);
    }

    /** High-accuracy updates every second, at most twice a second. */
    public void startRequestingLocation() {
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(1000L);
        request.setFastestInterval(500L);
        // Updates are requested straight away, unlike the plugin, which first checks the device's
        // location settings.
        mFusedLocationClient.requestLocationUpdates(request, mLocationCallback, Looper.getMainLooper());
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        this.activity = activity;
    }

    /** A granted request starts the updates for the waiting stream; a refused one ends it in an error. */
    @Override
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Only the stream is served here: a pending getLocationResult gets neither updates nor an
        // error, unlike the plugin, which also answers a waiting getLocation call.
        if (requestCode != PERMISSION_REQUEST || events == null) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRequestingLocation();
        } else {
            // A refusal always gives PERMISSION_DENIED here; the plugin gives
            // PERMISSION_DENIED_NEVER_ASK when no rationale would be shown.
            events.error("PERMISSION_DENIED", "Location permission denied");
        }
    }
}

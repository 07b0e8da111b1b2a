// Stand-in for the location plugin's main object: its location event stream, whose stream handler is
// ChannelHelper, the fused client and the callback (LocationUpdateHandler mode 1) that deliver its
// fixes, and the activity it asks for the location permission.
package g8;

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
import com.google.android.gms.location.LocationRequest;

import compat.ContextCompat;

import engine.ActivityAware;

import io.flutter.plugin.common.MethodChannel.Result;

import permissions.PermissionRequester;

import tracking.LocationUpdateHandler;

import x4.l_2;

public class d_2 implements ActivityAware {
    public static final String STREAM = "location/updates";
    public static final int PERMISSION_REQUEST = 34;
    private final Context context;
    /** Altitude from the last NMEA message, if any. */
    public Double s;
    /** The pending getLocation result. */
    public Result A;
    /** The event sink of the location stream. */
    public ChannelResult x;
    /** The fused location client. */
    public zzbi b;
    /** The location callback. */
    public l_2 f;
    public Activity activity;

    public d_2(Context context, ChannelInfo messenger) {
        this.context = context;
        b = new zzbi(context);
        f = new LocationUpdateHandler(this, 1);
        new EventChannel(messenger, STREAM, new ChannelHelper(this, null, 1));
    }

    public boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST);
    }

    /** High-accuracy updates every second, at most twice a second. */
    public void startUpdates() {
        LocationRequest request = LocationRequest.h();
        request.a = 100;
        request.k(1000L);
        request.j(500L);
        b.requestLocationUpdates(request, f, Looper.getMainLooper());
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        this.activity = activity;
    }

    /** A granted request starts the updates for the waiting stream; a refused one ends it in an error. */
    @Override
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST || x == null) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startUpdates();
        } else {
            x.error("PERMISSION_DENIED", "Location permission denied");
        }
    }
}

/*
 * Serves the Flutter method channel that starts, stops and queries the LocationService. Starting
 * requires location permission. It may open the system screen that asks to exempt the app from
 * battery optimizations, converts the interval from minutes to milliseconds, and starts the
 * service as a foreground service where the platform needs it. Each handled branch answers the
 * Result exactly once.
 */
package tracking

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.IxleVio.Attendance.LocationService
import com.IxleVio.Attendance.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Dispatches on the call name; unknown names go to result.notImplemented().
 */
class ServiceMethodHandler(private val activity: MainActivity) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "startService" -> {
                // Without permission the call fails with PERMISSION_DENIED, and neither the
                // settings screen nor the service is started.
                if (activity.hasLocationPermissions()) {
                    val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                    val pkg = activity.packageName
                    if (!powerManager.isIgnoringBatteryOptimizations(pkg)) {
                        val i = Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        i.data = Uri.parse("package:$pkg")
                        // The settings screen is only launched; the service starts right away
                        // without waiting for the user's choice.
                        activity.startActivity(i)
                    }
                    val intervalMinutes = call.argument<Int>("interval") ?: 10 // default 10 minutes
                    // The product is an Int, so 10 minutes becomes 600000 ms. It stays exact only
                    // up to 35791 minutes, and after that it leaves the Int range before toLong.
                    val intervalMillis = intervalMinutes * 60 * 1000
                    val serviceIntent = Intent(activity, LocationService::class.java)
                    serviceIntent.putExtra("interval", intervalMillis.toLong())
                    // From API 26 the start goes through ContextCompat.startForegroundService rather than startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(activity, serviceIntent)
                    } else {
                        activity.startService(serviceIntent)
                    }
                    // Success is reported once the start request is issued, before the service has
                    // actually started.
                    result.success(null)
                } else {
                    result.error("PERMISSION_DENIED", "Location permissions are required", null)
                }
            }
            "stopService" -> {
                activity.stopService(Intent(activity, LocationService::class.java))
                // stopService is issued even if the service is not running, and success is still
                // reported.
                result.success(null)
            }
            "isServiceRunning" -> {
                // The reply is whatever the service's static isRunning flag holds at the moment of
                // the call.
                result.success(LocationService.isRunning)
            }
            else -> result.notImplemented()
        }
    }
}

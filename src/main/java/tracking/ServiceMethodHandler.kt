package tracking

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import com.IxleVio.Attendance.LocationService
import com.IxleVio.Attendance.MainActivity
import l9.m_2
import l9.n_2
import l9.o_2
import launcher.ServiceLauncher

/**
 * Dispatches on the call name; unknown names go to result.b().
 */
class ServiceMethodHandler(private val activity: MainActivity) : n_2 {
    override fun onMethodCall(call: m_2, result: o_2) {
        when (call.a) {
            "startService" -> {
                if (activity.hasLocationPermissions()) {
                    val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                    val pkg = activity.packageName
                    // The settings screen is only opened; the service starts whatever the user
                    // chooses there.
                    if (!powerManager.isIgnoringBatteryOptimizations(pkg)) {
                        val i = Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        i.data = Uri.parse("package:$pkg")
                        activity.startActivity(i)
                    }
                    // Minutes to milliseconds in Int arithmetic: the default 10 gives 600,000.
                    // Values above 35,791 overflow before toLong.
                    val intervalMinutes = call.a<Int>("interval") ?: 10 // default 10 minutes
                    val intervalMillis = intervalMinutes * 60 * 1000
                    val serviceIntent = Intent(activity, LocationService::class.java)
                    serviceIntent.putExtra("interval", intervalMillis.toLong())
                    // From API 26 the start goes through ServiceLauncher rather than startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ServiceLauncher.start(activity, serviceIntent)
                    } else {
                        activity.startService(serviceIntent)
                    }
                    result.c(null)
                } else {
                    // Without permissions nothing starts and no settings screen is opened.
                    result.a(null, "PERMISSION_DENIED", "Location permissions are required")
                }
            }
            "stopService" -> {
                activity.stopService(Intent(activity, LocationService::class.java))
                result.c(null)
            }
            "isServiceRunning" -> {
                result.c(LocationService.isRunning)
            }
            else -> result.b()
        }
    }
}

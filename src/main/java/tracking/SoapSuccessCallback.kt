/*
 * A Kotlin function object whose only effect when invoked is a debug log line naming the service's
 * package. It sends nothing and changes no state.
 */
package tracking

import android.util.Log
import com.IxleVio.Attendance.LocationService

/**
 * Runs on the request's worker thread once the server answers a live-tracking request with 200.
 */
class SoapSuccessCallback(private val service: LocationService) : () -> Unit {
    override fun invoke() {
        Log.d("LocationService", "Location sent to the server from ${service.packageName}")
    }
}

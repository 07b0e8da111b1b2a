/*
 * Turns fused-location callbacks into one of two outputs, chosen by the constructor's mode. In
 * mode 0 a fresh, accurate fix is checked against a working-hours window and the credentials
 * stored in FlutterSharedPreferences, reverse-geocoded, wrapped in a SOAP envelope and posted by a
 * SoapRequestTask on a new thread, and a status notification is posted. Any other mode copies the
 * fix into a map and hands it to the FlutterLocation plugin's pending one-shot result and its
 * event sink. When the plugin has no sink, the plugin's own callback is unregistered.
 */
package tracking

import android.app.NotificationManager
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.util.Log
import com.IxleVio.Attendance.LocationService
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.lyokone.location.FlutterLocation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * target must be a LocationService when mode is 0 and a FlutterLocation for any other mode, otherwise the cast
 * in that branch throws ClassCastException.
 */
class LocationUpdateHandler(private val target: Any, private val mode: Int) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // Mode 0 serves the attendance LocationService; any other mode serves the location plugin
        when (mode) {
            0 -> {
                val service = target as LocationService
                val sharedPreferences = service.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                // Both bounds default to 0, so until they are stored the window is 0..0, the
                // current time is never inside it, and the outside-hours branch runs.
                val startTimeMillis = sharedPreferences.getLong("flutter.startTimeMillis", 0L)
                val endTimeMillis = sharedPreferences.getLong("flutter.endTimeMillis", 0L)
                val currentTime = System.currentTimeMillis()

                if (currentTime in startTimeMillis..endTimeMillis) {
                    // An empty result with no last location ends the callback without posting any
                    // notification.
                    val location = locationResult.lastLocation ?: return

                    // location.time is a wall-clock fix time, so this is how old the fix is: one
                    // taken 45000 ms ago is over the 30000 limit and is dropped.
                    val locationAge = System.currentTimeMillis() - location.time
                    if (locationAge > 30000) {
                        Log.d("LocationService", "Ignoring old location: $locationAge ms")
                        return
                    }

                    // The negated comparison admits any accuracy up to and including 500 m: 500.0
                    // passes and 500.1 is rejected. A fix with no accuracy value at all is
                    // rejected.
                    if (location.hasAccuracy() && !(location.accuracy > 500f)) {
                        // The 12-hour clock in the device locale gives the notification text, for
                        // example "02:05 PM".
                        val timestamp = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
                        val latitude = location.latitude
                        val longitude = location.longitude

                        val callback = SoapSuccessCallback(service)
                        val prefs = service.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                        val baseUri = prefs.getString("flutter.url", "") ?: ""
                        val loginName = prefs.getString("flutter.loginName", "") ?: ""
                        val username = prefs.getString("flutter.userName", "") ?: ""
                        val password = prefs.getString("flutter.password", "") ?: ""
                        // The window is read and tested again with fresh values. It only gates the
                        // SOAP request; the notification below is posted either way.
                        val startTimeMillis = prefs.getLong("flutter.startTimeMillis", 0L)
                        val endTimeMillis = prefs.getLong("flutter.endTimeMillis", 0L)
                        val currentTimeMillis = System.currentTimeMillis()

                        if (currentTimeMillis in startTimeMillis..endTimeMillis) {
                            Log.d("LocationService", "Base URI: $baseUri")
                            Log.d("LocationService", "Login Name: $loginName")
                            Log.d("LocationService", "Username: $username")
                            Log.d("LocationService", "Password: ****")

                            // The request is built only when all four stored strings are
                            // non-empty; otherwise it is logged and skipped.
                            if (baseUri.isNotEmpty() && loginName.isNotEmpty() && username.isNotEmpty() && password.isNotEmpty()) {
                                val addressString = try {
                                    val geocoder = Geocoder(service, Locale.getDefault())
                                    // Only the first match is used. A null list is treated like an
                                    // empty one and yields "Unknown Address".
                                    val addresses: List<Address> = geocoder.getFromLocation(latitude, longitude, 1) ?: emptyList()
                                    if (addresses.isNotEmpty()) {
                                        val address = addresses[0]
                                        // Null fields are dropped, then empty strings, and the
                                        // rest are joined in this order, for example "12, Main St,
                                        // Springfield". If every field is null the result is an
                                        // empty string, not "Unknown Address".
                                        listOfNotNull(
                                            address.featureName, address.thoroughfare, address.subThoroughfare,
                                            address.subLocality, address.locality, address.subAdminArea,
                                            address.adminArea, address.postalCode, address.countryName
                                        ).filter { it.isNotEmpty() }.joinToString(", ")
                                    } else {
                                        "Unknown Address"
                                    }
                                } catch (e: Exception) {
                                    // Any geocoder exception falls back to the same placeholder,
                                    // so the request is still sent.
                                    Log.e("LocationService", "Error getting address", e)
                                    "Unknown Address"
                                }

                                // This is the time the request is built, not the fix time, in
                                // 24-hour form such as "2024-01-31 14:05:00".
                                val currentDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                                // trimIndent strips the shared leading whitespace. String values
                                // go through escapeXml, while the coordinates are Doubles inserted
                                // as-is.
                                val soapRequestBody = """
        <soap:Envelope xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" xmlns:xsd="http://www.w3.org/2001/XMLSchema" xmlns:soap="http://schemas.xmlsoap.org/soap/envelope/">
            <soap:Body>
                <liveTracking_Attendance xmlns="http://tempuri.org/">
                    <loginname>${escapeXml(loginName)}</loginname>
                    <username>${escapeXml(username)}</username>
                    <pwd>${escapeXml(password)}</pwd>
                    <lan>$latitude</lan>
                    <log>$longitude</log>
                    <Photo></Photo>
                    <Imei>string</Imei>
                    <temp1>${escapeXml(addressString)}</temp1>
                    <temp2>$currentDateTime</temp2>
                    <remark1>Live Tracking</remark1>
                    <remark2>string</remark2>
                    <remark3>string</remark3>
                </liveTracking_Attendance>
            </soap:Body>
        </soap:Envelope>
    """.trimIndent()

                                // The service is passed twice: as the LocationService and as the
                                // Context that SoapRequestTask uses when it saves a failed
                                // request.
                                val requestTask = SoapRequestTask(
                                    baseUri, "http://tempuri.org/liveTracking_Attendance", soapRequestBody, callback, service, service
                                )
                                // Each accepted fix starts its own thread, so the callback and any
                                // failure saving run off the location callback's thread.
                                Thread(requestTask).start()
                            } else {
                                Log.e("LocationService", "Missing required credentials in SharedPreferences")
                            }
                        } else {
                            Log.d("LocationService", "Outside working hours. Skipping location update.$endTimeMillis")
                        }
                        val notification = service.createNotification("Location Fetched Successfully", timestamp)
                        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Reusing id 1 replaces the previous notification instead of stacking new
                        // ones.
                        notificationManager.notify(1, notification)

                        Log.d("LocationService", "Location sent - Lat: ${location.latitude}, Lon: ${location.longitude}, Accuracy: ${location.accuracy}, Age: $locationAge ms")
                    } else {
                        Log.d("LocationService", "Ignoring inaccurate location: ${location.accuracy} meters")
                    }
                } else {
                    val timestamp = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
                    // Outside the window the user still gets a notification, posted under the same
                    // id 1.
                    val notification = service.createNotification("Outside of working hours, Location isn't Fetched", timestamp)
                    val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.notify(1, notification)
                    Log.d("LocationService", "Outside working hours. Skipping location update.$endTimeMillis")
                }
            }
            else -> {
                val location = locationResult.lastLocation
                val map = HashMap<String, Any?>()
                map["latitude"] = location.latitude
                map["longitude"] = location.longitude
                // Numeric values are widened to Double here and below;
                // elapsedRealtimeUncertaintyNanos is stored as the Double the API returns.
                map["accuracy"] = location.accuracy.toDouble()
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 26) {
                    map["verticalAccuracy"] = location.verticalAccuracyMeters.toDouble()
                    map["headingAccuracy"] = location.bearingAccuracyDegrees.toDouble()
                }
                if (sdkInt >= 29) {
                    map["elapsedRealtimeUncertaintyNanos"] = location.elapsedRealtimeUncertaintyNanos
                }
                map["provider"] = location.provider
                if (location.extras != null) {
                    // Bundle.getInt returns 0 when there is no "satellites" key, so a fix with
                    // extras but no count reports 0.
                    map["satelliteNumber"] = location.extras!!.getInt("satellites")
                }
                map["elapsedRealtimeNanos"] = location.elapsedRealtimeNanos.toDouble()
                if (location.isFromMockProvider) {
                    // isMock is only ever set to 1.0; for a real fix the key is left out rather
                    // than set to 0.
                    map["isMock"] = 1.0
                }
                val plugin = target as FlutterLocation
                val altitude = plugin.mLastMslAltitude
                // plugin.mLastMslAltitude replaces the reported altitude only when it is non-null and the SDK is
                // 24 or higher.
                map["altitude"] = if (altitude == null || sdkInt < 24) location.altitude else altitude
                map["speed"] = location.speed.toDouble()
                if (sdkInt >= 26) {
                    map["speed_accuracy"] = location.speedAccuracyMetersPerSecond.toDouble()
                }
                map["heading"] = location.bearing.toDouble()
                map["time"] = location.time.toDouble()
                // plugin.getLocationResult receives one map and is then cleared, so it is called at most once per
                // assignment.
                val pendingResult = plugin.getLocationResult
                if (pendingResult != null) {
                    pendingResult.success(map)
                    plugin.getLocationResult = null
                }
                val eventSink = plugin.events
                if (eventSink != null) {
                    eventSink.success(map)
                } else {
                    // With no listener on the stream, updates are stopped at the client, so later
                    // fixes stop arriving until the plugin registers again.
                    plugin.mFusedLocationClient?.removeLocationUpdates(plugin.mLocationCallback)
                }
            }
        }
    }

    // Escapes text placed inside the SOAP body's XML elements
    private fun escapeXml(value: String): String =
        value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&apos;")
}

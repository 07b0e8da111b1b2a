/*
 * Sends one SOAP request as a Runnable. It POSTs the UTF-8 body with the given SOAPAction header
 * and logs the response code and body. It runs the callback only on HTTP 200. Any other status, or
 * any exception, hands the URL, action and body to LocationService.saveFailedRequest.
 */
package tracking

import android.content.Context
import android.util.Log
import com.IxleVio.Attendance.LocationService
import java.net.HttpURLConnection
import java.net.URL

class SoapRequestTask(
    private val url: String,
    private val soapAction: String,
    private val body: String,
    private val callback: () -> Unit,
    private val service: LocationService,
    private val context: Context
) : Runnable {
    override fun run() {
        try {
            // The cast assumes an http or https URL; any failure in opening or sending is caught
            // below and saved.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.doInput = true
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8")
            connection.setRequestProperty("SOAPAction", soapAction)

            val outputStream = connection.outputStream
            // Closing the stream finishes the request body before the response code is read.
            outputStream.write(body.toByteArray(Charsets.UTF_8))
            outputStream.close()

            // Reading responseCode is the point where the request is actually sent and the reply
            // awaited.
            val responseCode = connection.responseCode
            val responseMessage = if (responseCode == HttpURLConnection.HTTP_OK) {
                // The response body is read only for logging and is never parsed.
                connection.inputStream.bufferedReader().use { it.readText() }
            } else {
                // errorStream can be null, for example when the reply has no body, so the log
                // falls back to "Unknown Error".
                connection.errorStream?.bufferedReader()?.use { it.readText() } ?: "Unknown Error"
            }

            Log.d("SOAPResponse", "Response Code: $responseCode")
            Log.d("SOAPResponse", "Response Message: $responseMessage")

            // Only exactly 200 counts as success: a 201 or 204 is saved as failed just like a 500.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                callback()
            } else {
                LocationService.saveFailedRequest(context, url, soapAction, body)
            }
        } catch (e: Exception) {
            Log.e("SOAPError", "Error sending SOAP request: ${e.message}", e)
            // Exceptions get the same saving as error statuses, so no thrown error escapes the
            // thread.
            LocationService.saveFailedRequest(context, url, soapAction, body)
        }
    }
}

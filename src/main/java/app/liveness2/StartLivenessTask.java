/*
 * Runnable that POSTs a JSON body holding the tag and device metadata to the start endpoint under
 * the request's base url, then packs the outcome into a DetectRequest. The metadata is built from
 * brightness and battery. On success, primary holds the transactionId, secondary the tag and
 * tertiary the raw JSON. Any failure puts a CaptureException with API_CALL_FAILED in quaternary
 * instead. The result is always posted to the handler wrapped in DispatchRunnable 22 together with
 * the controller.
 */
package app.liveness2;

import android.os.Handler;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import app.capture.SdkError;
import app.dispatch.DispatchRunnable;
import engine.EngineResult;
import face.errors.CaptureException;
import logging.AppLogger;
import mapping.ApiMapper;
import app.support.DetectRequest;

// Starts a liveness transaction and posts the result to the handler
public final class StartLivenessTask implements Runnable {
    public final LivenessController controller;
    public final LivenessRequest request;
    public final String tag;
    public final int brightness;
    public final int battery;
    public final Handler handler;

    public StartLivenessTask(LivenessController controller, LivenessRequest request, String tag, int brightness, int battery, Handler handler) {
        this.controller = controller;
        this.request = request;
        this.tag = tag;
        this.brightness = brightness;
        this.battery = battery;
        this.handler = handler;
    }

    @Override
    public final void run() {
        LivenessController controller = this.controller;
        controller.getClass();
        String url = String.format("%s%s", this.request.baseUrl, "/api/v2/liveness/start");
        JSONObject metadata = ApiMapper.buildMetadata(this.brightness, this.battery, null);
        JSONObject body = new JSONObject();

        try {
            String tag = this.tag;
            // A null tag is sent as an empty string, so the tag key is present in the body.
            if (tag == null) {
                tag = "";
            }
            body.put("tag", tag);
            body.put("metadata", metadata);
        } catch (JSONException e) {
            AppLogger.logParseFailure();
        }
        String bodyJson = body.toString();
        EngineResult response = this.request.execute("POST", url, Collections.singletonMap("Content-Type", "application/json"), bodyJson.getBytes(), true);
        DetectRequest result;
        ApiException exception = response.error;
        if (exception == null) {
            String json = (String) response.data;
            result = new DetectRequest(0x10);
            if (json != null && !json.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optString yields an empty string for an absent field, so a body without
                    // transactionId still counts as success here.
                    result.primary = jsonObject.optString("transactionId");
                    result.secondary = jsonObject.optString("tag");
                    result.tertiary = json;
                } catch (JSONException e) {
                    AppLogger.logParseFailure();
                    CaptureException ce = new CaptureException(SdkError.API_CALL_FAILED);
                    result.quaternary = ce;
                }
            } else {
                CaptureException ce = new CaptureException(SdkError.API_CALL_FAILED);
                result.quaternary = ce;
                // An empty body also records a reason text in tertiary, the slot that holds the
                // raw JSON on success.
                result.tertiary = "Response json is null or empty";
            }
        } else {
            result = new DetectRequest(0x10);
            // The ApiException's message travels on in the CaptureException.
            CaptureException ce = new CaptureException(SdkError.API_CALL_FAILED, exception.getMessage());
            result.quaternary = ce;
        }

        this.handler.post(new DispatchRunnable(22, controller, result));
    }
}

/*
 * Runnable that uploads the liveness payload for a transaction and posts a FaceResultBitmap
 * verdict to the handler. The optional base64 image is decoded to a Bitmap before the POST and,
 * when decoding works, is passed on in a one-element array. A successful response body is parsed
 * with FaceResultBitmap.fromJson. An empty body, a parse failure or a request error becomes a
 * CaptureException on the verdict. Verdict, start tag, transaction id, images and status are
 * wrapped in an ApiClient and posted as DispatchRunnable 26 with the controller.
 */
package app.liveness2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Base64;

import org.json.JSONObject;

import app.capture.QualityReason;
import app.capture.SdkError;
import client.ApiClient;
import app.dispatch.DispatchRunnable;
import engine.EngineResult;
import face.errors.CaptureException;
import face.errors.NativeException;
import faceresult.FaceResultBitmap;
import logging.AppLogger;

// Uploads liveness data and posts the parsed result to the handler
public final class UploadLivenessTask implements Runnable {
    public final LivenessController controller;
    public final String imageBase64;
    public final LivenessRequest request;
    public final String sessionId;
    public final byte[] payload;
    public final String packageKey;
    public final String startTag;
    public final Handler handler;

    public UploadLivenessTask(LivenessController controller, String imageBase64, LivenessRequest request, Context context, String sessionId, byte[] payload, String packageKey, String startTag, Handler handler) {
        this.controller = controller;
        this.imageBase64 = imageBase64;
        this.request = request;
        this.sessionId = sessionId;
        this.payload = payload;
        this.packageKey = packageKey;
        this.startTag = startTag;
        this.handler = handler;
    }

    @Override
    public final void run() {
        String sessionId = this.sessionId;
        byte[] payload = this.payload;
        String startTag = this.startTag;
        LivenessController controller = this.controller;
        controller.getClass();
        // Optionally decode base64 image to bitmap if provided
        Bitmap outputBitmap = null;
        if (this.imageBase64 != null) {
            // Malformed base64 makes Base64.decode throw IllegalArgumentException, ending run
            // before any upload.
            byte[] decoded = Base64.decode(this.imageBase64, Base64.NO_PADDING | Base64.NO_WRAP);
            // decodeByteArray returns null for bytes that are not a decodable image.
            outputBitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        }
        // The transaction id travels in the query string; the payload forms the whole request body.
        String url = String.format("%s%s?transactionId=%s", this.request.baseUrl, "/api/v2/liveness", sessionId);
        LivenessHeaders headers = new LivenessHeaders(this.packageKey);
        EngineResult response = this.request.execute("POST", url, headers, payload, true);
        ApiException apiException = response.error;
        FaceResultBitmap output;
        if (apiException == null) {
            String json = (String) response.data;
            output = new FaceResultBitmap(0x12);
            if (json != null && !json.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // fromJson replaces the placeholder built above; a throw keeps the placeholder
                    // and records the error on it.
                    output = FaceResultBitmap.fromJson(jsonObject);
                } catch (Exception e) {
                    output.f = new CaptureException(SdkError.API_CALL_FAILED, e.getMessage());
                    AppLogger.logFailure();
                }
            } else {
                output.f = new CaptureException(SdkError.API_CALL_FAILED);
            }
        } else {
            CaptureException exception;
            int code = apiException.code;
            // codes are one-based; zero has no mapping
            if (code == 0) {
                // throw null raises NullPointerException, so code 0 ends run without posting any
                // result.
                throw null;
            }

            // Shifting by one sends code 2 to the native-failure case. Codes 1 and 3 to 7 give
            // API_CALL_FAILED, e.g. code 7, which LivenessRequest.checkResponse uses for a
            // response missing its fields.
            switch (code - 1) {
                case 0:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    exception = new CaptureException(SdkError.API_CALL_FAILED, apiException.getMessage());
                    break;
                case 1:
                    // Code 2 needs cause to be a NativeException; anything else throws
                    // ClassCastException, and a null cause throws NullPointerException on
                    // nativeError.
                    NativeException nativeExp = (NativeException) apiException.cause;
                    // Only NO_LICENSE keeps its own error; every other reason becomes
                    // PROCESSING_FAILED.
                    SdkError sdkError = nativeExp.nativeError == QualityReason.NO_LICENSE ? SdkError.NO_LICENSE : SdkError.PROCESSING_FAILED;
                    exception = new CaptureException(sdkError, apiException.getMessage(), nativeExp);
                    break;
                default:
                    // Codes below 0 or above 7 give a verdict with no exception.
                    exception = null;
            }

            output = new FaceResultBitmap(exception);
        }

        // Every verdict, a failed upload's too, names its transaction.
        output.c = sessionId;

        // Stays null when no image was given or it did not decode.
        Bitmap[] imageArr = null;
        if (outputBitmap != null) {
            imageArr = new Bitmap[]{outputBitmap};
        }

        // output.status must be an Integer; startTag and sessionId are handed on as given.
        ApiClient client = new ApiClient(startTag, sessionId, output, imageArr, output.status);
        DispatchRunnable dispatch = new DispatchRunnable(26, controller, client);
        this.handler.post(dispatch);
    }
}

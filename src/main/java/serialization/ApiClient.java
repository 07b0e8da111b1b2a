/*
 * Serializes a match request into the JSON string sent to the match call. It fails with
 * AnalysisException instead of producing a body with a missing image.
 */
package serialization;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.capture.ProcessingErrorKind;
import detection.DetectionResult;
import face.errors.AnalysisException;
import match.MatchRequest;

/** The body of a match call. */
public final class ApiClient {
    private ApiClient() {
    }

    /** {"tag", "images":[{"content": Base64}]}; an image without bytes is IMAGE_EMPTY. */
    public static String toJson(MatchRequest request) throws AnalysisException {
        try {
            JSONArray images = new JSONArray();
            // The first null image, or image with null or empty bytes, aborts the whole body with
            // IMAGE_EMPTY, and no partial list is returned.
            for (DetectionResult image : request.images) {
                if (image == null || image.image == null || image.image.length == 0) {
                    throw new AnalysisException(ProcessingErrorKind.IMAGE_EMPTY);
                }
                images.put(new JSONObject().put("content", Base64.encodeToString(image.image, Base64.NO_WRAP)));
            }
            // tag is omitted when null, while images is always present, as an empty array when the
            // request has no images.
            return new JSONObject().putOpt("tag", request.tag).put("images", images).toString();
        } catch (JSONException e) {
            // A JSONException becomes PROCESSING_FAILED with its message, so callers handle only
            // AnalysisException.
            throw new AnalysisException(ProcessingErrorKind.PROCESSING_FAILED, e.getMessage());
        }
    }
}

/*
 * Turns the core's reply string into a FrameData in one pass, or gives null on any JSON parse
 * failure; it is a static utility with a private constructor.
 */
package app.decode;

import app.liveness2.FrameData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the native core's JSON answer to a frame or an abort.
 */
public final class ResultDecoder {
    private ResultDecoder() {
    }

    /** Null when there is no answer or it is not a JSON object. A missing sector is -1. */
    public static FrameData decode(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject answer = new JSONObject(json);
            FrameData frame = new FrameData();
            // A null default leaves frameId null when the key is absent, not an empty string.
            frame.frameId = answer.optString("frameId", null);
            JSONArray labels = answer.optJSONArray("labels");
            // A missing labels array gives an empty array, never null, so callers can loop over
            // labels without checking.
            frame.labels = new String[labels == null ? 0 : labels.length()];
            for (int i = 0; i < frame.labels.length; i++) {
                frame.labels[i] = labels.getString(i);
            }
            // Example: a reply without sectorIndex gives -1, which ExecuteTask clamps or ignores.
            frame.sectorIndex = answer.optInt("sectorIndex", -1);
            return frame;
        } catch (JSONException e) {
            return null;
        }
    }
}

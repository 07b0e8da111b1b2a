/*
 * Response checker and error converter for a request built from a RequestConfig. checkResponse
 * rejects any JSON without a code field, returning ApiException code 7 with the JSON text as its
 * message. parseError turns a nonzero code into an ApiErrorException tagged with the matching
 * FacerErrorCode, and returns null when results is present and the code is 0.
 */
package app.liveness2;

import app.capture.FacerErrorCode;
import face.errors.ApiErrorException;
import network.BaseRequest;
import org.json.JSONObject;

public final class ApiResultRequest extends BaseRequest {

    public ApiResultRequest(RequestConfig requestParams) {
        super(requestParams.baseUrl, requestParams.options, requestParams.networkConfig);
    }

    @Override
    public final ApiException checkResponse(JSONObject json) {
        return !json.has("code") ? new ApiException(7, json.toString()) : null;
    }

    @Override
    public final Exception parseError(JSONObject json) {
        JSONObject results = json.optJSONObject("results");
        Exception converted = null;
        FacerErrorCode fe = null;

        // A missing results object yields a bare ApiErrorException, but a nonzero code below
        // replaces it.
        if (results == null) {
            converted = new ApiErrorException();
        }
        int errCode = json.optInt("code");
        if (errCode != 0) {
            String msg = json.optString("msg");

            FacerErrorCode[] errorCodes = FacerErrorCode.values();

            for (FacerErrorCode errCodeCandidate : errorCodes) {
                if (errCodeCandidate.code == errCode) {
                    fe = errCodeCandidate;
                    break;
                }
            }

            // Codes that match no enum constant fall back to UNDEFINED.
            if (fe == null) {
                fe = FacerErrorCode.UNDEFINED;
            }

            // optString gives an empty string for an absent msg, so the code's digits stand in,
            // e.g. code 42 gives message "42".
            if (msg.isEmpty()) {
                msg = String.valueOf(errCode);
            }

            converted = new ApiErrorException(fe, msg);
        }

        return converted;
    }

}

/*
 * A BaseRequest built from a RequestConfig's base URL, options and network config. checkResponse
 * reports no error for any response. parseError turns a JSON error containing status_code into an
 * ApiException carrying its msg.
 */
package app.liveness2;

import network.BaseRequest;
import org.json.JSONObject;

public final class ResultParser extends BaseRequest {
    public ResultParser(RequestConfig config) {
        super(config.baseUrl, config.options, config.networkConfig);
    }

    @Override // network.BaseRequest
    public final ApiException checkResponse(JSONObject response) {
        return null;
    }

    @Override // network.BaseRequest
    public final Exception parseError(JSONObject error) {
        if (error.has("status_code")) {
            error.optInt("status_code");
            String msg = error.optString("msg");
            return new ApiException(0, msg);
        }
        // An error object without status_code yields null.
        return null;
    }
}

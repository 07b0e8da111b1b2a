package app.liveness2;

import app.request.BaseRequest;
import app.support.ApiException;
import org.json.JSONObject;

public final class ResultParser extends BaseRequest {
    public ResultParser(RequestConfig config) {
        super(config.source, config.bridge, config.transportSettings);
    }

    @Override // app.request.BaseRequest
    public final ResultItem parseResult(JSONObject response) {
        return null;
    }

    /**
     * Only a body containing "status_code" becomes an ApiException carrying "msg" (empty when
     * absent) and code 0; anything else yields null.
     */
    @Override // app.request.BaseRequest
    public final Exception parseError(JSONObject error) {
        if (error.has("status_code")) {
            error.optInt("status_code");
            String msg = error.optString("msg");
            return new ApiException(msg, 0);
        }
        return null;
    }
}

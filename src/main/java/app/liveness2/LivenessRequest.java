/*
 * Request whose response check and error parsing depend on mode. The constructors with no extra
 * argument or with an int build mode 0, and the int is ignored. Those taking a platform object or
 * a tag build mode 1, and both of those values are ignored. In mode 0 a response passes when it
 * has a config or a code field, and a nonzero code becomes a NativeException with the matching
 * QualityReason. In mode 1 a response needs a code field, and errors become DetectionException.
 */
package app.liveness2;

import org.json.JSONObject;

import app.capture.QualityReason;
import face.errors.NativeException;
import mapping.ApiMapper;
import network.BaseRequest;

public final class LivenessRequest extends BaseRequest {

    public int mode;

    public LivenessRequest(RequestConfig config) {
        super(config.baseUrl, config.options, config.networkConfig);
        this.mode = 0;
    }

    public LivenessRequest(RequestConfig config, int variant) {
        this(config);
    }

    public LivenessRequest(RequestConfig config, io.flutter.plugin.platform.d_2 platform) {
        super(config.baseUrl, config.options, config.networkConfig);
        this.mode = 1;
    }

    public LivenessRequest(RequestConfig config, Object tag) {
        this(config, (io.flutter.plugin.platform.d_2) null);
        this.mode = 1;
    }

    @Override
    public final ApiException checkResponse(JSONObject json) {
        switch (this.mode) {
            case 0:
                // Mode 0 accepts a response with either field, e.g. one holding only config.
                return !json.has("config") && !json.has("code") ? new ApiException(7, json.toString()) : null;
            default:
                return !json.has("code") ? new ApiException(7, json.toString()) : null;
        }
    }

    @Override
    public final Exception parseError(JSONObject json) {
        switch (this.mode) {
            case 0:
                int v = json.optInt("code");

                if (v != 0) {
                    // Stays UNDEFINED when no reason carries the code.
                    QualityReason r = QualityReason.UNDEFINED;

                    QualityReason[] rv = QualityReason.values();

                    for (QualityReason rn : rv) {
                        if (rn.code == v) {
                            r = rn;
                            break;
                        }
                    }

                    return new NativeException(r);
                }

                return null;
            default:
                Exception converted = null;
                // A missing results array gives DetectionException 11, and a nonzero code then
                // replaces it with the mapped one. With results present and code 0, the result is
                // null.
                if (json.optJSONArray("results") == null) {
                    converted = new DetectionException(11);
                }

                v = json.optInt("code");
                if (v != 0) {
                    converted = new DetectionException(ApiMapper.toErrorCode(v));
                }

                return converted;
        }
    }

}

/*
 * Request built from a DetectRequest holder, reading the base url, options, transport settings and
 * completion callback from its four slots. Both overrides return null, so no response is rejected
 * and no error is converted.
 */
package app.liveness2;

import org.json.JSONObject;

import lantato.JsonWrapper;
import lantato.VideoEncoderCompletion;
import network.BaseRequest;
import app.support.DetectRequest;
import transport.TransportSettings;

public final class LivenessResultRequest extends BaseRequest {

    public final VideoEncoderCompletion callback;

    public LivenessResultRequest(DetectRequest holder) {
        super((String) holder.primary, (JsonWrapper) holder.secondary, (TransportSettings) holder.quaternary);
        this.callback = (VideoEncoderCompletion) holder.tertiary;
    }

    @Override
    public final ApiException checkResponse(JSONObject json) {
        return null;
    }

    @Override
    public final Exception parseError(JSONObject json) {
        return null;
    }

}

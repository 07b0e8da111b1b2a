/*
 * Serializes a request that carries only a name to JSON, adding metadata only when it is set; a
 * failure is logged and the object built so far is returned.
 */
package api.model;

import org.json.JSONObject;

import base.BaseRequest;

import logging.AppLogger;

public final class SimpleNamed extends BaseRequest {
    public String name = "";

    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("name", this.name);
            JSONObject metadata = this.metadata;
            if (metadata != null) {
                jsonObject.put("metadata", metadata);
            }
        } catch (Exception e) {
            AppLogger.logError();
        }
        return jsonObject;
    }
}

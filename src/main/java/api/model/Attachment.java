package api.model;

import android.text.TextUtils;

import app.liveness.AppServices;

import org.json.JSONObject;

import base.BaseRequest;

import logging.AppLogger;

/** represents attachment data. */
public class Attachment extends BaseRequest {
    /** path where attachment is located. */
    public String path = "";

    /** url where attachment is located. */
    public String url = "";

    /** content type. */
    public String contentType = "";

    /** raw data of attachment. */
    public byte[] data;

    /**
     * Creates a new attachment from JSONObject.
     * @param json JSONObject data
     * @return attachment
     */
    public static Attachment fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Attachment item = new Attachment();
        fillFromJson(item, json);
        item.path = json.optString("path");
        var url = json.optString("url");
        // An empty or missing url is stored as the empty string, with no prefix.
        if (!TextUtils.isEmpty(url)) {
            var session = AppServices.getInstance();
            // a non-default service url is put in front of the relative url
            url = String.format("%1$s%2$s",
                        session.serviceUrl != null && !session.serviceUrl.equals("https://faceapi.regulaforensics.com")
                                ? session.serviceUrl : "", url);
        }
        item.url = url;
        item.contentType = json.optString("contentType");
        return item;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            // The content is encoded before the object is built, so a failure here, such as null
            // data, returns null rather than a partial object. NO_WRAP keeps the Base64 on one
            // line.
            String content = android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
            jsonObject = new JSONObject();
            // Only content type, content and metadata are sent. Path and url are never written.
            jsonObject.put("contentType", this.contentType);
            jsonObject.put("content", content);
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

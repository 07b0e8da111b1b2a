package network;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.liveness2.ApiException;
import engine.EngineResult;
import lantato.JsonWrapper;
import transport.TransportSettings;

/**
 * The face service's HTTP executor. Each flavour checks the shape of a JSON reply
 * (checkResponse) and turns the service's error body into an exception (parseError). Error codes:
 * 1 the call could not be made, 2 the service answered an error (cause holds it), 4 an HTTP
 * failure status with no error body, 6 a reply that is not JSON, 7 (the flavours') a reply in the
 * wrong shape.
 */
public abstract class BaseRequest {
    public final String baseUrl;
    /** Extra request headers, one per key. */
    public final JsonWrapper options;
    public final TransportSettings settings;

    public BaseRequest(String baseUrl, JsonWrapper options, TransportSettings settings) {
        this.baseUrl = baseUrl;
        this.options = options;
        this.settings = settings;
    }

    public abstract ApiException checkResponse(JSONObject json);

    public abstract Exception parseError(JSONObject json);

    /**
     * Sends the request and reads the reply. A JSON reply is kept as text; any other successful
     * reply (jsonResponse false, e.g. an image) is kept as Base64 text.
     */
    public final EngineResult execute(String method, String url, Map<String, String> headers, byte[] body, boolean jsonResponse) {
        EngineResult result = new EngineResult();
        byte[] reply;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (settings != null) {
                connection.setConnectTimeout(settings.connectTimeout);
                connection.setReadTimeout(settings.readTimeout);
            }
            if (options != null && options.json != null) {
                for (Iterator<String> keys = options.json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    connection.setRequestProperty(key, options.json.optString(key));
                }
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            result.statusCode = connection.getResponseCode();
            InputStream in = result.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            reply = new byte[0];
            if (in != null) {
                try (InputStream stream = in) {
                    reply = stream.readAllBytes();
                }
            }
        } catch (IOException e) {
            result.error = new ApiException(1, e.toString());
            return result;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        boolean ok = result.statusCode / 100 == 2;
        String text = new String(reply, StandardCharsets.UTF_8);
        result.data = ok && !jsonResponse ? Base64.encodeToString(reply, Base64.NO_WRAP) : text;
        // An error reply is read as JSON even where a success reply is not.
        if ((jsonResponse || !ok) && !text.isEmpty()) {
            try {
                JSONObject json = new JSONObject(text);
                ApiException invalid = checkResponse(json);
                if (invalid != null) {
                    result.error = invalid;
                    return result;
                }
                Exception serviceError = parseError(json);
                if (serviceError != null) {
                    ApiException error = new ApiException(2, serviceError.getMessage());
                    error.cause = serviceError;
                    result.error = error;
                    return result;
                }
            } catch (JSONException e) {
                if (jsonResponse) {
                    result.error = new ApiException(6, "Reply is not JSON: " + text);
                    return result;
                }
            }
        }
        if (!ok) {
            result.error = new ApiException(4, "HTTP status " + result.statusCode);
        }
        return result;
    }
}

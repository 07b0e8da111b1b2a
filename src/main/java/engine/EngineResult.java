package engine;

import app.liveness2.ApiException;

/**
 * The result of one call: an HTTP request to the face service (data is the reply text, error the
 * failure, statusCode the HTTP status) or a command of the native core (interfaces is its JSON
 * reply, data the package it produced).
 */
public final class EngineResult {
    public Object data;
    public ApiException error;
    public int statusCode;
    public Object interfaces;

    @Override
    public String toString() {
        return "EngineResult{statusCode=" + statusCode + ", interfaces=" + interfaces + ", error="
                + (error == null ? null : error.getMessage()) + "}";
    }
}

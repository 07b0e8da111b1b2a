/*
 * Mutable holder whose fields are all set by the caller. toString prints the status, the reply
 * under the label interfaces, and the error's message, or null when no error is set.
 */
package engine;

import app.liveness2.ApiException;

/**
 * The result of one call: an HTTP request to the face service (data is the reply text, error the
 * failure, statusCode the HTTP status) or a command of the native core (reply is its JSON
 * answer, data the package it produced).
 */
public final class EngineResult {
    public Object data;
    public ApiException error;
    public int statusCode;
    public Object reply;

    @Override
    public String toString() {
        return "EngineResult{statusCode=" + statusCode + ", interfaces=" + reply + ", error="
                + (error == null ? null : error.getMessage()) + "}";
    }
}

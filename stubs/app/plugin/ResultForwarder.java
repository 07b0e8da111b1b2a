// Stand-in for a Pigeon-generated Result (google_maps_flutter, firebase_core): answers the Dart call through its channel reply.
package app.plugin;

import android.util.Log;

import app.maps.ErrorInfo;
import app.model.ChannelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ResultForwarder implements PendingResultCallback {
    public final ArrayList<Object> wrapped;
    public final ChannelHelper reply;

    public ResultForwarder(ArrayList wrapped, ChannelHelper reply, int kind) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    /** Answers [result]. */
    public void success(Object result) {
        wrapped.add(0, result);
        reply.sendReply(wrapped);
    }

    /** Answers [code, message, details] for a FlutterError, else Pigeon's wrapped exception. */
    public void error(Throwable error) {
        if (error instanceof ErrorInfo) {
            reply.sendReply(Arrays.asList(((ErrorInfo) error).code, error.getMessage(), ((ErrorInfo) error).details));
        } else {
            reply.sendReply(wrapError(error));
        }
    }

    /** Pigeon's wrapError: the error as [class name, text, stack trace]. */
    private static List<Object> wrapError(Throwable error) {
        // The class name comes first here, unlike Pigeon's generated wrapError, which puts
        // toString() first and the simple class name second.
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    }
}

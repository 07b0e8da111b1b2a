/*
 * Forwards an OperationResult to a ResponseCallback. A successful result calls onSuccess with
 * null, and a failed one calls onError with the result's message. The ResultSerializer passed in
 * is stored as the ResponseCallback.
 */
package app.liveness2;

import callbacks.ResponseCallback;
import lantato.ResultSerializer;

public final class ResultDispatcher implements ResultCallback {
    public final int kind;
    public final ResponseCallback callback;

    public ResultDispatcher(ResultSerializer callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult(OperationResult result) {
        int kind = this.kind;
        ResponseCallback callback = this.callback;
        // Every case, default included, forwards the same way and differs only in which branch is
        // tested first, so kind does not change the outcome.
        switch (kind) {
            case 0:
                if (!result.success) {
                    // getMessage supplies the fallback text when the failed result has no message.
                    callback.onError(result.getMessage());
                    return;
                } else {
                    // onSuccess always receives null here, not result.body.
                    callback.onSuccess(null);
                    return;
                }
            case 1:
                if (!result.success) {
                    callback.onError(result.getMessage());
                    return;
                } else {
                    callback.onSuccess(null);
                    return;
                }
            case 2:
                if (result.success) {
                    callback.onSuccess(null);
                    return;
                } else {
                    callback.onError(result.getMessage());
                    return;
                }
            case 3:
                if (result.success) {
                    callback.onSuccess(null);
                    return;
                } else {
                    callback.onError(result.getMessage());
                    return;
                }
            case 4:
                if (!result.success) {
                    callback.onError(result.getMessage());
                    return;
                } else {
                    callback.onSuccess(null);
                    return;
                }
            default:
                if (result.success) {
                    callback.onSuccess(null);
                    return;
                } else {
                    callback.onError(result.getMessage());
                    return;
                }
        }
    }
}

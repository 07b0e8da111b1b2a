/*
 * Callback taking one OperationResult; processAsync hands it to ApiTask.
 */
package app.liveness2;

public interface ResultCallback {
    void onResult(OperationResult result);
}

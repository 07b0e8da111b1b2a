/*
 * Callback for a face service call's result object or its error text.
 */
package callbacks;

/** Receives the outcome of one face service call: the fetched object, or the error text. */
public interface ResponseCallback {
    void onSuccess(Object result);

    void onError(String message);
}

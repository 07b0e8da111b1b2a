/*
 * Holds three values fixed at construction: an int result and two untyped references, activity and
 * key, which users must cast back.
 */
package recording;

/**
 * Who waits for a recording's file: the capture screen, the session's key in its cache, and the
 * try number the upload is tagged with.
 */
public final class PendingEncode {
    public final int result;
    public final Object activity;
    public final Object key;

    public PendingEncode(int result, Object activity, Object key) {
        this.result = result;
        this.activity = activity;
        this.key = key;
    }
}

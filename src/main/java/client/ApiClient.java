/*
 * Holds one of two things, a controller or an upload's response, chosen by the constructor used;
 * the other field is always null.
 */
package client;

import android.graphics.Bitmap;

/**
 * Two small holders the shrinker merged: the plugin's face service client (controller, a
 * LivenessController), and the outcome of one liveness upload that DispatchRunnable 26 reads.
 */
public final class ApiClient {
    /**
     * Set only by the one-argument constructor.
     */
    public final Object controller;

    /** The verdict, a faceresult.FaceResultBitmap. */
    public final Object response;

    public ApiClient(Object controller) {
        this.controller = controller;
        this.response = null;
    }

    public ApiClient(String startTag, String transactionId, Object response, Bitmap[] images, Integer status) {
        this.controller = null;
        this.response = response;
    }
}

/*
 * A single mutable field; until something sets it, cropRect is null.
 */
package app.camera;

import android.graphics.Rect;

/**
 * The sensor crop that the zoom applies to the capture request.
 */
public final class CropState {
    public Rect cropRect;
}

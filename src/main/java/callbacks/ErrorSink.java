/*
 * Single callback that hands over a liveness check's final FaceResultBitmap.
 */
package callbacks;

import faceresult.FaceResultBitmap;

/** Receives a liveness check's verdict, or the error that ended it (AppServices.resultCallback). */
public interface ErrorSink {
    void onCompleted(FaceResultBitmap result);
}

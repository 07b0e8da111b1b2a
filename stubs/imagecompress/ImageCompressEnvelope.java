// Stand-in for flutter_image_compress's ResultHandler companion: the main-thread handler replies go through.
package imagecompress;

import android.os.Handler;
import android.os.Looper;

public final class ImageCompressEnvelope {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCompressEnvelope() {
    }
}

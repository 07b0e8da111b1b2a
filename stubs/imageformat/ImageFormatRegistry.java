// Stand-in for flutter_image_compress's FormatRegister: the encoder of each format index (0 JPEG, 1 PNG, 3 WebP).
package imageformat;

import android.graphics.Bitmap;

import imageencoder.ImageEncoder;

import java.util.HashMap;
import java.util.Map;

public final class ImageFormatRegistry {
    public static final Map<Integer, ImageEncoder> formats = new HashMap<>();

    static {
        formats.put(0, new ImageEncoder(Bitmap.CompressFormat.JPEG));
        formats.put(1, new ImageEncoder(Bitmap.CompressFormat.PNG));
        // Format index 2, which the plugin gives to HEIF, has no encoder in this stub.
        formats.put(3, new ImageEncoder(Bitmap.CompressFormat.WEBP));
    }

    private ImageFormatRegistry() {
    }
}

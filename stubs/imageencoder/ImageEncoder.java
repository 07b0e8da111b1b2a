// Stand-in for flutter_image_compress's CommonHandler: decodes, scales down, rotates and re-encodes an image.
package imageencoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import exif.ExifReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public final class ImageEncoder {
    private static final String[] KEPT_TAGS = {ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF};
    public final Bitmap.CompressFormat format;

    public ImageEncoder(Bitmap.CompressFormat format) {
        this.format = format;
    }

    /**
     * The image is scaled by the largest whole factor that keeps it at least minWidth x minHeight
     * (never up), rotated clockwise by rotate degrees and written at quality; keepExif copies the
     * source's date, camera and GPS tags into a JPEG.
     */
    public void encode(Context context, byte[] source, OutputStream out, int minWidth, int minHeight, int quality, int rotate,
            boolean keepExif, int inSampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(source, 0, source.length, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode the image");
        }
        // Unlike the plugin, which divides as floats, this scale is a whole number: a 1000x800
        // image with a 300x300 minimum gives 2 here, not about 2.67.
        int scale = Math.max(1, Math.min(bitmap.getWidth() / Math.max(1, minWidth), bitmap.getHeight() / Math.max(1, minHeight)));
        Matrix matrix = new Matrix();
        matrix.postScale(1f / scale, 1f / scale);
        matrix.postRotate(rotate);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        result.compress(format, quality, encoded);
        byte[] bytes = encoded.toByteArray();
        if (keepExif && format == Bitmap.CompressFormat.JPEG) {
            ExifReader from = new ExifReader(new ByteArrayInputStream(source));
            File file = File.createTempFile("compress", ".jpg", context.getCacheDir());
            try {
                Files.write(file.toPath(), bytes);
                ExifReader to = new ExifReader(file.getAbsolutePath());
                for (String tag : KEPT_TAGS) {
                    if (from.getAttribute(tag) != null) {
                        to.setAttribute(tag, from.getAttribute(tag));
                    }
                }
                to.saveAttributes();
                bytes = Files.readAllBytes(file.toPath());
            } finally {
                file.delete();
            }
        }
        out.write(bytes);
    }
}

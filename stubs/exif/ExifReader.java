// Stand-in for androidx's ExifInterface: hands on to the platform's ExifInterface.
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifReader {
    public final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    public ExifReader(InputStream image) throws IOException {
        exif = new ExifInterface(image);
    }

    /** The clockwise rotation, in degrees, that the orientation tag asks for. */
    public int readOrientation() {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            // Transposed, transverse and vertically flipped orientations give 0 here, unlike
            // androidx's getRotationDegrees, which gives them a rotation too.
            default:
                return 0;
        }
    }

    public String getAttribute(String tag) {
        return exif.getAttribute(tag);
    }

    public void setAttribute(String tag, String value) {
        exif.setAttribute(tag, value);
    }

    public void saveAttributes() throws IOException {
        exif.saveAttributes();
    }
}

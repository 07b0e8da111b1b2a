// Stand-in for androidx's ExifInterface: hands on to the platform's ExifInterface.
package exif;

import android.media.ExifInterface;

import java.io.IOException;

public final class ExifReader {
    public final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        exif = new ExifInterface(path);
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

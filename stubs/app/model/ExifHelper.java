// Stand-in for image_picker's ExifDataCopier: copies a photo's Exif data (camera, exposure, place and time,
// orientation) to its scaled copy.
package app.model;

import android.media.ExifInterface;

import exif.ExifReader;

import java.io.IOException;

public final class ExifHelper {
    private static final String[] ATTRIBUTES = {
        ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_ISO_SPEED_RATINGS,
        ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_FOCAL_LENGTH,
        ExifInterface.TAG_GPS_DATESTAMP, ExifInterface.TAG_WHITE_BALANCE, ExifInterface.TAG_GPS_PROCESSING_METHOD,
        ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_DATETIME, ExifInterface.TAG_FLASH,
        ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
        ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_ORIENTATION,
    };

    public static void copyExif(ExifReader from, ExifReader to) throws IOException {
        for (String attribute : ATTRIBUTES) {
            String value = from.getAttribute(attribute);
            if (value != null) {
                to.setAttribute(attribute, value);
            }
        }
        to.saveAttributes();
    }
}

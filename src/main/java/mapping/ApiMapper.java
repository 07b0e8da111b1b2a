package mapping;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.location.Location;
import android.os.Build;
import android.util.Base64;
import android.util.Size;

import app.capture.ProcessingError;
import app.capture.ProcessingErrorKind;
import app.engine.EngineSession;
import face.errors.ProcessingException;
import logging.AppLogger;
import requests.DetectRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The face SDK's static bridge: the native core session, frame and file helpers, and the device
 * metadata that goes with each session.
 */
public final class ApiMapper {
    /** The native detection core; DetectorHelper opens it. */
    public static EngineSession session;
    /** The camera id the capture screen asked for. */
    public static String cameraId;
    public static String appPackage;
    public static String appVersion;
    public static JSONArray cameras;
    public static String userId;
    public static Location location;

    private ApiMapper() {
    }

    /** NV21 frame to Bitmap, through a JPEG. */
    public static Bitmap toBitmap(byte[] nv21, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** The whole file, or null when it cannot be read. */
    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** Appends one camera's description to the cameras list. */
    public static void addCameraInfo(JSONArray list, String cameraId, String facing, int orientation, int hardwareLevel,
                                     Size[] outputSizes, float focalLength, float hfov, float vfov,
                                     int minSensitivity, int maxSensitivity) throws JSONException {
        JSONArray sizes = new JSONArray();
        if (outputSizes != null) {
            for (Size size : outputSizes) {
                sizes.put(size.getWidth() + "x" + size.getHeight());
            }
        }
        list.put(new JSONObject().put("id", cameraId).put("facing", facing).put("orientation", orientation)
                .put("hardwareLevel", hardwareLevel).put("sizes", sizes).put("focalLength", (double) focalLength)
                .put("hfov", (double) hfov).put("vfov", (double) vfov)
                .put("isoRange", new JSONArray().put(minSensitivity).put(maxSensitivity)));
    }

    /** Adds the device, app, user and location data to a session's metadata. */
    public static void putDeviceMetadata(int brightness, int battery, JSONObject metadata) throws JSONException {
        metadata.put("model", Build.MODEL).put("os", "Android " + Build.VERSION.RELEASE)
                .put("brightness", brightness).put("battery", battery)
                .putOpt("appPackage", appPackage).putOpt("appVersion", appVersion)
                .putOpt("cameras", cameras).putOpt("userId", userId);
        if (location != null) {
            metadata.put("location", new JSONObject().put("latitude", location.getLatitude())
                    .put("longitude", location.getLongitude()));
        }
    }

    /** A liveness session's metadata: the device, app, user and location data, added to metadata or a new object. */
    public static JSONObject buildMetadata(int brightness, int battery, JSONObject metadata) {
        JSONObject result = metadata != null ? metadata : new JSONObject();
        try {
            putDeviceMetadata(brightness, battery, result);
        } catch (JSONException e) {
            AppLogger.logParseFailure();
        }
        return result;
    }

    /** The body of a detect call: {"image": Base64, "tag"}; no image is IMAGE_EMPTY. */
    public static String toJson(DetectRequest request) throws ProcessingException {
        if (request.image == null || request.image.length == 0) {
            throw new ProcessingException(ProcessingError.IMAGE_EMPTY, "Image is empty.");
        }
        try {
            return new JSONObject().put("image", Base64.encodeToString(request.image, Base64.NO_WRAP))
                    .putOpt("tag", request.tag).toString();
        } catch (JSONException e) {
            throw new ProcessingException(ProcessingError.REQUEST_FAILED, e.getMessage());
        }
    }

    /**
     * The SDK's code of a face service error: the service's codes that toErrorKind names, else 11,
     * a match that failed.
     */
    public static int toErrorCode(int serviceCode) {
        switch (serviceCode) {
            case 2:
            case 200:
            case 203:
                return serviceCode;
            default:
                return 11;
        }
    }

    /** The kind of a face service error code: 2 no face, 200 no licence, 203 a missing image, else a failed match. */
    public static ProcessingErrorKind toErrorKind(int code) {
        switch (code) {
            case 2:
                return ProcessingErrorKind.FACE_NOT_DETECTED;
            case 200:
                return ProcessingErrorKind.NO_LICENSE;
            case 203:
                return ProcessingErrorKind.IMAGE_EMPTY;
            default:
                return ProcessingErrorKind.PROCESSING_FAILED;
        }
    }
}

/*
 * Converts the face SDK's results, records and errors into org.json objects for the plugin's
 * replies. Each public encoder takes one model type, and most return null for null input. They
 * nest one another: a compared pair nests its sides, and each side nests a face crop. Private
 * helpers share the error, record, rectangle, date and bitmap shapes. In org.json both put and
 * putOpt leave a key out when its value is null. The checked JSONException is rethrown as
 * IllegalStateException, so callers need no try block.
 */
package plugin;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.model.Attachment;
import api.model.Group;
import api.model.LabeledGroup;
import api.model.SimpleNamed;
import app.model.ChannelHelper;
import base.BaseRequest;
import detection.DetectionResult;
import face.errors.AnalysisException;
import face.errors.ModuleException;
import face.errors.ProcessingException;
import faceresult.FaceResultBitmap;
import lantato.JsonEncoder;
import matching.FaceMatchSide;
import results.DetectedFace;
import util.AppLogger;
import values.DoubleRange;
import vision.FaceCrop;
import vision.PreviewFrame;

/**
 * The face SDK's results as the JSON the plugin answers Dart with. Each encoder gives null for
 * null; a key whose value is null is left out.
 */
public final class JsonEncoders {
    private JsonEncoders() {
    }

    public static JSONObject encodeDetection(DetectedFace face) {
        if (face == null) return null;
        try {
            // Lists become arrays through AppLogger.toJsonArray with one JsonEncoder per element
            // kind. Landmarks use the same encoder kind as in encodeFaceCrop. crop is already
            // Base64 text and goes in unchanged.
            return new JSONObject()
                    .putOpt("quality", AppLogger.toJsonArray(face.quality, new JsonEncoder(22)))
                    .putOpt("attributes", AppLogger.toJsonArray(face.attributes, new JsonEncoder(23)))
                    .putOpt("landmarks", AppLogger.toJsonArray(face.landmarks, new JsonEncoder(20)))
                    .putOpt("crop", face.crop)
                    .putOpt("roi", encodeRect(face.roi))
                    .putOpt("originalRect", encodeRect(face.originalRect));
        } catch (JSONException e) {
            // org.json raises JSONException, for example on NaN or infinite numbers, and here it
            // surfaces unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject encodeError(ProcessingException error) {
        // Both error encoders give {"code": the enum constant's name, "message"}; the message is
        // dropped when it is null.
        return error == null ? null : encodeCode(error.errorCode.name(), error.getMessage());
    }

    public static JSONObject encodeException(AnalysisException error) {
        return error == null ? null : encodeCode(error.analysisError.name(), error.getMessage());
    }

    /**
     * Kind 15, a liveness session's state: {"status", "result"}. Kind 16, a face capture's end:
     * {"image": the picture as Base64 JPEG, "exception": {"code", "message"}}.
     */
    public static JSONObject encodeHelper(ChannelHelper helper) {
        try {
            // Any kind other than 15 is treated as a capture end. helper itself must not be null,
            // because kind is read first.
            if (helper.kind == 15) {
                // primary goes through String.valueOf, so a null object becomes the text "null"
                // instead of a missing key.
                return new JSONObject().put("status", String.valueOf(helper.primary))
                        .putOpt("result", encodeVerdict((FaceResultBitmap) helper.secondary));
            }
            JSONObject json = new JSONObject();
            // image is left out when there is no face result or when its bitmap is null.
            if (helper.faceResult != null) json.putOpt("image", encodeBitmap(helper.faceResult.bitmap));
            Exception error = helper.error;
            // A ModuleException is coded by its reason's name and any other exception by its
            // simple class name, so Dart always receives a code string.
            if (error instanceof ModuleException) {
                json.put("exception", encodeCode(((ModuleException) error).reason.name(), error.getMessage()));
            } else if (error != null) {
                json.put("exception", encodeCode(error.getClass().getSimpleName(), error.getMessage()));
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A liveness verdict: {"liveness": PASSED or UNKNOWN, "transactionId", "status", "exception"}. */
    public static JSONObject encodeVerdict(FaceResultBitmap verdict) {
        if (verdict == null) return null;
        try {
            // Each key is dropped when its source field is null. exception is added only when that
            // field is set, coded by its capture error's name.
            JSONObject json = new JSONObject().putOpt("liveness", verdict.e != null ? verdict.e.name() : null)
                    .putOpt("transactionId", verdict.c).putOpt("status", verdict.status);
            if (verdict.f != null) json.put("exception", encodeCode(verdict.f.captureError.name(), verdict.f.getMessage()));
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A group record. */
    public static JSONObject encodeNamed(SimpleNamed group) {
        if (group == null) return null;
        try {
            // encodeRecord supplies id, metadata and createdAt; name is added on top.
            return encodeRecord(group).put("name", group.name);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An image record. */
    public static JSONObject encodeAttachment(Attachment image) {
        if (image == null) return null;
        try {
            return encodeRecord(image).put("path", image.path).put("url", image.url).put("contentType", image.contentType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A person record; a search match also carries its matching images. */
    public static JSONObject encodeGroup(Group person) {
        if (person == null) return null;
        try {
            JSONObject json = encodeRecord(person).put("name", person.name)
                    .put("groups", new JSONArray(person.groups)).putOpt("updatedAt", formatDate(person.updatedAt));
            // Only a LabeledGroup carries matched images, so a plain person has no images key.
            if (person instanceof LabeledGroup) {
                json.putOpt("images", AppLogger.toJsonArray(((LabeledGroup) person).items, new JsonEncoder(16)));
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A compared pair of faces: each side, the similarity and score, and the pair's error. */
    public static JSONObject encodePreviewFrame(PreviewFrame pair) {
        if (pair == null) return null;
        try {
            // Each side nests its face crop through encodeSide; similarity, score and exception
            // drop out when they are null.
            return new JSONObject().putOpt("first", encodeSide(pair.first)).putOpt("second", encodeSide(pair.second))
                    .putOpt("similarity", pair.similarity).putOpt("score", pair.score)
                    .putOpt("exception", encodeException(pair.exception));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An image as sent to the service. */
    public static JSONObject encodeDetectionResult(DetectionResult image) {
        // Also returns null when the image holds no bytes; an empty byte array still gives an
        // empty string.
        if (image == null || image.image == null) return null;
        try {
            return new JSONObject().put("image", Base64.encodeToString(image.image, Base64.NO_WRAP));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject encodePoint(Point point) {
        if (point == null) return null;
        try {
            return new JSONObject().put("x", point.x).put("y", point.y);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A face found in a matched image: its index, rotation, landmarks, rectangle and thumbnail. */
    public static JSONObject encodeFaceCrop(FaceCrop face) {
        if (face == null) return null;
        try {
            // faceIndex is always written; the other keys drop out when null, and roi takes the
            // [x, y, width, height] form.
            return new JSONObject().put("faceIndex", face.faceIndex).putOpt("rotationAngle", face.rotationAngle)
                    .putOpt("landmarks", AppLogger.toJsonArray(face.landmarks, new JsonEncoder(20)))
                    .putOpt("roi", encodeRect(face.bounds)).putOpt("thumbnail", encodeBitmap(face.croppedBitmap));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONArray encodeRange(DoubleRange range) {
        if (range == null) return null;
        JSONArray array = new JSONArray();
        // NaN has no JSON form, so it is written as JSON null; [0.2, NaN] becomes [0.2, null].
        for (double value : range.values) {
            array.put(Double.isNaN(value) ? JSONObject.NULL : Double.valueOf(value));
        }
        return array;
    }

    /**
     * message goes through putOpt, so a null message leaves only code.
     */
    private static JSONObject encodeCode(String code, String message) {
        try {
            return new JSONObject().put("code", code).putOpt("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shared by the group, image and person records; it throws JSONException so that each caller's
     * own catch rethrows it.
     */
    private static JSONObject encodeRecord(BaseRequest record) throws JSONException {
        return new JSONObject().putOpt("id", record.id).putOpt("metadata", record.metadata)
                .putOpt("createdAt", formatDate(record.createdAt));
    }

    private static JSONObject encodeSide(FaceMatchSide side) throws JSONException {
        // imageIndex is always written, while faceIndex and face are optional.
        if (side == null) return null;
        return new JSONObject().put("imageIndex", side.imageIndex).putOpt("faceIndex", side.faceIndex)
                .putOpt("face", encodeFaceCrop(side.face));
    }

    /** [x, y, width, height], as the service gives rectangles. */
    private static JSONArray encodeRect(Rect rect) {
        if (rect == null) return null;
        // left 10, top 20, right 110, bottom 220 gives [10, 20, 100, 200].
        return new JSONArray().put(rect.left).put(rect.top).put(rect.width()).put(rect.height());
    }

    private static String formatDate(Date date) {
        return date == null ? null : BaseRequest.dateFormat().format(date);
    }

    private static String encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 90. NO_WRAP keeps the Base64 on one line, and the whole
        // image is held in memory as both bytes and text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}

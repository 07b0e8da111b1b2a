/*
 * Encodes an object to a JSONObject in the way chosen by the integer given at construction,
 * casting the argument to the type that integer expects. Most numbers delegate to JsonEncoders,
 * and a few build the object here from the fields of a byte array, LabeledAttachment, ImageEntry,
 * AttributeSet2 or AttributeValue. Case 18 nests another encoder (21) for each face crop, so one
 * call can encode a whole image entry. Instances also serve as a Converter whose matches test
 * reports whether a view has focus.
 */
package lantato;

import android.graphics.Point;
import android.util.Base64;
import android.view.View;

import api.model.Attachment;
import api.model.Group;
import api.model.LabeledAttachment;
import api.model.SimpleNamed;

import app.capture.AttributeName;
import app.capture.AttributeType;
import app.capture.ImageQualityStatus;
import app.capture.QualityCheckType;

import conversion.Converter;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.JsonEncoders;

import results.AttributeSet2;
import results.AttributeValue;
import results.DetectedFace;

import util.AppLogger;

import vision.FaceCrop;
import vision.ImageEntry;
import vision.PreviewFrame;

public final class JsonEncoder implements JsonConverter, Converter {

  /**
   * Fixed for the life of the instance; if the argument's type does not match the cast in its
   * case, toJson throws ClassCastException.
   */
  public final int encoderType;

  public JsonEncoder(int encoderType) {
    this.encoderType = encoderType;
  }

  /**
   * Used when this object acts as a view Converter, and it reads only the focus state of the given
   * view.
   */
  @Override
  public final boolean matches(View view) {
    return view.hasFocus();
  }

  @Override
  public final JSONObject toJson(Object data) {
    // Stays null for a null argument in the cases that build their own object, so callers receive
    // null rather than an empty object.
    JSONObject json = null;
    switch (encoderType) {
      case 0:
        return JsonEncoders.encodeNamed((SimpleNamed) data);
      case 1:
        return JsonEncoders.encodeAttachment((Attachment) data);
      case 2:
        return JsonEncoders.encodeGroup((Group) data);
      case 3:
        return JsonEncoders.encodeNamed((SimpleNamed) data);
      case 4:
        return JsonEncoders.encodeAttachment((Attachment) data);
      case 5:
        return JsonEncoders.encodeGroup((Group) data);
      case 6:
        {
          byte[] data2 = (byte[]) data;

          if (data2 != null) {
            json = new JSONObject();
            try {
              // NO_WRAP keeps the Base64 text on one line; for example, the bytes 1, 2, 3 become
              // AQID. Unlike the other cases, a JSONException here is rethrown unchecked.
              json.put("image", Base64.encodeToString(data2, Base64.NO_WRAP));
            } catch (JSONException exception) {
              throw new RuntimeException(exception);
            }
          }

          return json;
        }
      case 7:
        return JsonEncoders.encodeAttachment((Attachment) data);
      case 9:
        return JsonEncoders.encodeGroup((Group) data);
      case 10:
        return JsonEncoders.encodeNamed((SimpleNamed) data);
      case 11:
        return JsonEncoders.encodeNamed((SimpleNamed) data);
      case 12:
        return JsonEncoders.encodeNamed((SimpleNamed) data);
      case 13:
        return JsonEncoders.encodeGroup((Group) data);
      case 14:
        return JsonEncoders.encodePreviewFrame((PreviewFrame) data);
      case 15:
        return JsonEncoders.encodePreviewFrame((PreviewFrame) data);
      case 16:
        {
          LabeledAttachment item = (LabeledAttachment) data;

          JSONObject json2 = new JSONObject();

          // A null item returns null, and a JSONException is printed while the partly filled
          // object is still returned.
          if (item != null) {
            try {
              json2.put("similarity", item.offsetX);
              json2.put("distance", item.offsetY);
              json2.put("path", item.path);
              json2.put("url", item.url);
              json2.put("contentType", item.contentType);
              json2.put("id", item.id);
              json2.put("metadata", item.metadata);
              json2.put("createdAt", item.createdAt.toString());
            } catch (JSONException exception) {
              exception.printStackTrace();
            }
            json = json2;
          }

          return json;
        }
      case 17:
        return JsonEncoders.encodeDetection((DetectedFace) data);
      case 18:
        {
          ImageEntry bundle = (ImageEntry) data;
          JSONObject output = new JSONObject();
          if (bundle != null) {
            try {
              output.put("image", JsonEncoders.encodeDetectionResult(bundle.detection));
              output.put("imageIndex", bundle.index);
              // Each entry of faces goes through encoder 21, which encodes it as a FaceCrop.
              output.put("faces", AppLogger.toJsonArray(bundle.faces, new JsonEncoder(21)));
              output.put("exception", JsonEncoders.encodeException(bundle.exception));
            } catch (JSONException e) {
              e.printStackTrace();
            }
            json = output;
          }
          return json;
        }
      case 19:
        return JsonEncoders.encodePreviewFrame((PreviewFrame) data);
      case 20:
        return JsonEncoders.encodePoint((Point) data);
      case 21:
        return JsonEncoders.encodeFaceCrop((FaceCrop) data);
      case 22:
        {
          AttributeSet2 attributeSet = (AttributeSet2) data;
          JSONObject output = new JSONObject();
          if (attributeSet != null) {
            try {
              AttributeName name = attributeSet.name;
              // Enum-like fields are reduced to their name or code, and an unset field is stored
              // as null.
              output.put("name", name != null ? name.name : null);
              QualityCheckType group = attributeSet.group;
              output.put("group", group != null ? Integer.valueOf(group.code) : null);
              ImageQualityStatus status = attributeSet.status;
              output.put("status", status != null ? Integer.valueOf(status.code) : null);
              output.put("range", JsonEncoders.encodeRange(attributeSet.range));
              output.put("value", attributeSet.value);
            } catch (JSONException e) {
              e.printStackTrace();
            }
            json = output;
          }
          return json;
        }
      case 23:
        {
          AttributeValue attributeValue = (AttributeValue) data;
          JSONObject output = new JSONObject();
          if (attributeValue != null) {
            try {
              AttributeType attribute = attributeValue.attribute;
              // Only the attribute's key is stored, not the whole attribute object.
              output.put("attribute", attribute != null ? attribute.key : null);
              output.put("value", attributeValue.value);
              output.put("range", JsonEncoders.encodeRange(attributeValue.range));
              output.put("confidence", attributeValue.confidence);
            } catch (JSONException e) {
              e.printStackTrace();
            }
            json = output;
          }
          return json;
        }
      case 24:
        return JsonEncoders.encodePoint((Point) data);
      // Any number without its own case, including 8 and values above 24, is encoded as a Point.
      default:
        return JsonEncoders.encodePoint((Point) data);
    }
  }
}

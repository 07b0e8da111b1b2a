/*
 * Turns detection reports and batch results into JSON strings and relays them through the held
 * MessageSender, while the helper-message and completion callbacks forward encodings from
 * JsonEncoders. Each callback makes exactly one sendResult call, and a null report or batch is
 * sent as null instead of a string. List fields are encoded element by element through JsonEncoder
 * instances, whose numbers pick the element type.
 */
package lantato;

import app.model.ChannelHelper;

import callbacks.DetectionSink;
import callbacks.ErrorSink;

import faceresult.FaceResultBitmap;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.JsonEncoders;

import results.DetectResult;
import results.DetectedFace;

import util.AppLogger;

import vision.DetectionBatch;

/** Encodes results as JSON and passes them to a {@link MessageSender}. */
public final class DetectionSerializer
    implements DetectionSink, ErrorSink {

  /**
   * Set at construction and read by sendMessage (case 0) and onCompleted (case 3) to choose a
   * branch.
   */
  public final int kind;

  /** destination for encoded results */
  public final MessageSender sender;

  /**
   * Creates new {@code DetectionSerializer} for {@code bridge}.
   *
   * @param bridge the sender that receives the encoded results
   */
  public DetectionSerializer(MessageSender bridge, int kind) {
    this.kind = kind;
    sender = bridge;
  }

  /** {@inheritDoc} */
  @Override
  public final void sendDetectionReport(DetectResult report) {
    JSONObject jsonReport = new JSONObject();
    if (report == null) {
      jsonReport = null;
    } else {
      try {
        // The detection field holds only the first element, and a null or empty list passes null
        // to encodeDetection. Encoder 17 encodes every element of the same list as a DetectedFace
        // under allDetections.
        jsonReport.put("detection", JsonEncoders.encodeDetection((DetectedFace) (report.detections != null && !report.detections.isEmpty() ? report.detections.get(0) : null)));
        jsonReport.put("scenario", report.scenario);
        jsonReport.put("error", JsonEncoders.encodeError(report.error));
        jsonReport.put("allDetections", AppLogger.toJsonArray(report.detections, new JsonEncoder(17)));
      } catch (JSONException e) {
        // A failed put is only printed, and the object built so far is still sent below, so later
        // keys may be missing.
        e.printStackTrace();
      }
    }
    sender.sendResult(jsonReport != null ? jsonReport.toString() : null);
  }

  /** {@inheritDoc} */
  @Override
  public final void sendMessage(ChannelHelper message) {
    int kind = this.kind;
    MessageSender sender = this.sender;
    switch (kind) {
      case 0:
        sender.sendResult(JsonEncoders.encodeHelper(message).toString());
        return;
      default:
        sender.sendResult(JsonEncoders.encodeHelper(message).toString());
        return;
    }
  }

  /** {@inheritDoc} */
  @Override
  public final void sendBatchResult(DetectionBatch batch) {
    JSONObject jsonBatch = new JSONObject();
    if (batch == null) {
      jsonBatch = null;
    } else {
      try {
        jsonBatch.put("tag", batch.tag);
        jsonBatch.put("exception", JsonEncoders.encodeException(batch.exception));
        // Encoder 18 treats each detection as an ImageEntry, and encoder 19 treats each result as
        // a PreviewFrame.
        jsonBatch.put("detections", AppLogger.toJsonArray(batch.detections, new JsonEncoder(18)));
        jsonBatch.put("results", AppLogger.toJsonArray(batch.results, new JsonEncoder(19)));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    sender.sendResult(jsonBatch != null ? jsonBatch.toString() : null);
  }

  /** {@inheritDoc} */
  @Override
  public final void onCompleted(FaceResultBitmap verdict) {
    int kind = this.kind;
    MessageSender sender = this.sender;
    switch (kind) {
      case 3:
        sender.sendResult(JsonEncoders.encodeVerdict(verdict).toString());
        return;
      default:
        sender.sendResult(JsonEncoders.encodeVerdict(verdict).toString());
        return;
    }
  }
}

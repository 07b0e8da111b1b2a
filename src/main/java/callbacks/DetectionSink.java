/*
 * Three callbacks that a face detection flow reports through: a capture's message, a detect call's
 * report and a match call's batch.
 */
package callbacks;

import app.model.ChannelHelper;
import results.DetectResult;
import vision.DetectionBatch;

/** Receives the results of a face capture, a detect call and a match call. */
public interface DetectionSink {
    /** A face capture's result (ChannelHelper kind 16: the picture or the error). */
    void sendMessage(ChannelHelper message);

    void sendDetectionReport(DetectResult report);

    void sendBatchResult(DetectionBatch batch);
}

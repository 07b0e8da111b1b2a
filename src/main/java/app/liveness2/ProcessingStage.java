/*
 * Two processing stages, normal and near; FaceDetectionCore starts in normal.
 */
package app.liveness2;

public enum ProcessingStage {
    eFL_ProcessingStage_Normal,
    eFL_ProcessingStage_Near;

    ProcessingStage() {
    }
}

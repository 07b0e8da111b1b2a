/*
 * An immutable result of a detect call, with fields fixed at construction. The list is held by
 * reference, so later changes to it show through.
 */
package results;

import java.util.List;

import face.errors.ProcessingException;

/** What a detect call answers: the scenario, the faces, or the error. */
public final class DetectResult {
    public final String scenario;
    public final List<DetectedFace> detections;
    public final ProcessingException error;

    public DetectResult(String scenario, List<DetectedFace> detections, ProcessingException error) {
        this.scenario = scenario;
        this.detections = detections;
        this.error = error;
    }
}

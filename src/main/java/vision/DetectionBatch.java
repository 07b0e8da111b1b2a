package vision;

import androidx.annotation.Nullable;

import face.errors.AnalysisException;

import java.util.ArrayList;

/** Container for detections, results, a tag and an optional exception. */
public final class DetectionBatch {
  public final ArrayList detections;
  public final ArrayList results;
  @Nullable public final String tag;
  /**
   * Unlike the other fields this is not final, so it can be set after construction.
   */
  @Nullable public AnalysisException exception;

  public DetectionBatch(
      ArrayList detections,
      ArrayList results,
      @Nullable String tag,
      @Nullable AnalysisException exception) {
    this.detections = detections;
    this.results = results;
    this.exception = exception;
    this.tag = tag;
  }

  /** Creates an empty {@code DetectionBatch} without tag or exception. */
  public DetectionBatch() {
    // Both lists start empty and non-null.
    this(new ArrayList(), new ArrayList(), null, null);
  }
}

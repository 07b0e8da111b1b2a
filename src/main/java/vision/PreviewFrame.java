package vision;

import face.errors.AnalysisException;

import matching.FaceMatchSide;

/**
 * All fields are final and set once; similarity and score are boxed, so null is accepted.
 */
public final class PreviewFrame {
  public final FaceMatchSide second;
  public final Float similarity;
  public final Float score;
  public final AnalysisException exception;
  public final FaceMatchSide first;

  public PreviewFrame(FaceMatchSide first, FaceMatchSide second, AnalysisException exception, Float similarity, Float score) {
    this.first = first;
    this.second = second;
    this.similarity = similarity;
    this.score = score;
    this.exception = exception;
  }
}

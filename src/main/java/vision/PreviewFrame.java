package vision;

import face.errors.AnalysisException;

import matching.FaceMatchSide;

/**
 * All fields are final and set once; scaleX and scaleY are boxed, so null is accepted.
 */
public final class PreviewFrame {
  public final FaceMatchSide thumbnail;
  public final Float scaleX;
  public final Float scaleY;
  public final AnalysisException landmarks;
  public final FaceMatchSide sourceImage;

  public PreviewFrame(FaceMatchSide sourceImage, FaceMatchSide thumbnail, AnalysisException landmarks, Float scaleX, Float scaleY) {
    this.sourceImage = sourceImage;
    this.thumbnail = thumbnail;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.landmarks = landmarks;
  }
}

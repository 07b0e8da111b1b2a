/*
 * Groups one image's index and detection result with the faces found in it and any analysis
 * exception; JsonEncoder type 18 encodes it.
 */
package vision;

import androidx.annotation.Nullable;

import detection.DetectionResult;

import face.errors.AnalysisException;

import java.util.ArrayList;

public final class ImageEntry {
  public final int index;
  /** Detected face list for the image */
  public final ArrayList faces;

  @Nullable public AnalysisException exception;

  public final DetectionResult detection;

  public ImageEntry(int index, DetectionResult detection) {
    this.index = index;
    this.detection = detection;
    faces = new ArrayList();
  }
}

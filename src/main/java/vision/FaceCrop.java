/*
 * Describes one detected face by its index, bounding rectangle, landmark list and optional
 * rotation angle; JsonEncoder type 21 encodes it.
 */
package vision;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class FaceCrop {
  public final Double rotationAngle;
  public final Rect bounds;
  public final ArrayList landmarks;
  public final int faceIndex;
  /**
   * Not set by the constructor, so it starts null.
   */
  @Nullable public Bitmap croppedBitmap;

  public FaceCrop(int faceIndex, Double rotationAngle, ArrayList landmarks, Rect bounds) {
    this.faceIndex = faceIndex;
    this.rotationAngle = rotationAngle;
    this.landmarks = landmarks;
    this.bounds = bounds;
  }
}

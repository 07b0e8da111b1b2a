/*
 * Holds paints, a path and three shadow colors derived from one base color, with black as the
 * default.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.ColorInt;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
  /**
   * Shared static gradient arrays: the color arrays start zero-filled, and the position arrays
   * give stop offsets from 0 to 1.
   */
  public static final int[] threeStopColors = new int[3];
  public static final float[] threeStopPositions = {0f, 0.5f, 1f};
  public static final int[] fourStopColors = new int[4];
  public static final float[] fourStopPositions = {0f, 0f, 0.5f, 1f};

  // Colors for shaders.
  public int ambientColor;
  public int spotColor;
  public int keyColor;

  // Objects used for drawing.
  public final Paint blurPaint;
  public final Paint blurPaintCopy;
  public final Paint clearPaint;
  public final Paint ambientPaint = new Paint();
  public final Path path = new Path();

  public ShadowPaints() {
    int color = Color.BLACK;
    // ambientPaint is initialized by its field declaration before this body runs, so setBaseColor
    // can set its color here.
    setBaseColor(color);
    clearPaint = new Paint();
    clearPaint.setColor(Color.TRANSPARENT);

    blurPaint = new Paint(Paint.DITHER_FLAG);
    blurPaint.setStyle(Paint.Style.FILL);
    blurPaintCopy = new Paint(blurPaint);
  }

  public final void setBaseColor(@ColorInt int baseColor) {
    // Defines shadow colors based on base color.
    ambientColor = ColorUtils.setAlphaComponent(baseColor, (int) (255 * 0.267f));
    spotColor = ColorUtils.setAlphaComponent(baseColor, (int) (255 * 0.08f));
    keyColor = ColorUtils.setAlphaComponent(baseColor, (int) (255 * 0f));

    // Applies the ambient color to its paint.
    ambientPaint.setColor(ambientColor);
  }
}

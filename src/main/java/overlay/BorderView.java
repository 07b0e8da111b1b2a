/*
 * Draws the face oval as a stroked ring and, when progress is above zero, a thicker arc over it
 * that starts at the top. Each setter stores its value and calls invalidate, so onDraw repaints
 * from the stored paint, rect and progress. Nothing is drawn until setOvalRectF has supplied a
 * rect.
 */
package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The ring around the face oval, with a progress arc over it. value is the ease-in-out animation's
 * current value (AnimatedValueListener's default kind).
 */
public final class BorderView extends View {
    public static final int DURATION = 0;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF borderRect;
    public boolean easeInOutAnimating;
    public float value;
    public float progress;

    public BorderView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setOvalRectF(RectF rect) {
        borderRect = rect;
        invalidate();
    }

    /** 0 to 1: the share of the ring, clockwise from the top, drawn as the progress arc. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderRect == null) {
            return;
        }
        canvas.drawOval(borderRect, borderPaint);
        if (progress > 0) {
            // The stroke width is doubled only for the arc and then restored, because the same
            // paint draws the ring on the next frame; a width of 4 gives an 8-pixel arc.
            float width = borderPaint.getStrokeWidth();
            borderPaint.setStrokeWidth(width * 2);
            // A start angle of -90 degrees puts zero at twelve o'clock, so a progress of 0.25
            // sweeps 90 degrees to three o'clock.
            canvas.drawArc(borderRect, -90, 360 * progress, false, borderPaint);
            borderPaint.setStrokeWidth(width);
        }
    }
}

/*
 * Sector frame view that draws the face oval outline plus one filled ring segment for the target
 * sector. initPaint builds a fill paint for the segment and a stroke paint for the oval, colored
 * by setTargetSectorColor and setOvalColor. setOvalRectF grows ovalRect beyond faceRect by
 * sectorOffset on every side. setSectorNumber sets startAngle directly for the first sector and
 * otherwise animates from the old angle toward the new one.
 */
package app.liveness2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import app.effects.AnimatedValueListener;

public final class OvalSectorView extends SectorFrameView {
    public static final int MAGIC;

    static {
        MAGIC = 0;
    }

    public Paint fillPaint;
    public Paint strokePaint;
    public float startAngle;

    @Override
    public final void initPaint() {
        this.fillPaint = new Paint();
        this.fillPaint.setStrokeWidth(strokeWidth);
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint.setAntiAlias(true);
        this.strokePaint = new Paint();
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
    }

    public void setTargetSectorColor(int color) {
        this.fillPaint.setColor(color);
    }

    public void setOvalColor(int color) {
        this.strokePaint.setColor(color);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setOvalRectF has received a non-null rect.
        if (this.faceRect == null) {
            return;
        }
        this.path.reset();
        // The wedge traces ovalRect forward over sectorAngle and then outerRect back over the same
        // sweep, e.g. startAngle 22.5 with sectorAngle 45 covers 22.5 to 67.5 degrees on both
        // edges.
        this.path.arcTo(this.ovalRect, this.startAngle, this.sectorAngle);
        this.path.arcTo(this.outerRect, this.startAngle + this.sectorAngle, -this.sectorAngle);
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawOval(this.faceRect, this.strokePaint);
    }

    public OvalSectorView(Context context) {
        super(context);
        this.initPaint();
    }

    @Override
    public void setOvalRectF(RectF oval) {
        super.setOvalRectF(oval);
        if (this.faceRect == null) {
            return;
        }
        // e.g. sectorOffset 10 makes ovalRect 20 wider and 20 taller than faceRect.
        this.ovalRect = new RectF(faceRect.left - sectorOffset, faceRect.top - sectorOffset, this.faceRect.right + sectorOffset, this.faceRect.bottom + sectorOffset);
    }

    @Override
    public void setSectorNumber(int sectorNumber) {
        int oldSector = this.sectorNumber;
        super.setSectorNumber(sectorNumber);
        float angleOffset = this.startOffset;
        // -1 means no sector has been shown yet, either the initial value or a cleared oval, so
        // the angle jumps instead of animating, e.g. sector 2 with sectorAngle 45 gives -90 + 22.5
        // = -67.5.
        if (oldSector == -1) {
            this.startAngle = this.sectorAngle * -sectorNumber + angleOffset;
        } else {
            float startAngle = this.sectorAngle * -oldSector + angleOffset;
            ValueAnimator animator = ValueAnimator.ofInt(1, 60);
            animator.setDuration(500L);
            animator.setInterpolator(new DecelerateInterpolator());
            // The listener gets the old angle and the change to the new one, e.g. moving from
            // sector 1 to 2 at 45 degrees passes -22.5 and -45.
            AnimatedValueListener listener = new AnimatedValueListener(this, startAngle, -sectorNumber * this.sectorAngle + angleOffset - startAngle, 2);
            animator.addUpdateListener(listener);
            animator.start();
        }
    }
}

/*
 * Sector view that fills the current sector's ring segment and widens it with progress. setState 0
 * fades the view in and grows ovalRect beyond outerRect by progress times sectorOffset. It colors
 * the segment with color for the target sector and with the default fill otherwise. State 1 fades
 * the view out and restores the default fill. setProgress stores the value and, once outerRect
 * exists, animates from the previous progress over 100 ms.
 */
package app.liveness2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import com.IxleVio.Attendance.R;

import app.effects.AnimatedValueListener;
import logging.AppLogger;

public final class SectorProgressView extends SectorFrameView {
    public static final int MAGIC;

    static {
        MAGIC = 0;
    }

    public Paint paint;
    public float progress;
    /**
     * Starts at 1, the faded-out state that onDraw skips, so nothing is drawn before setState(0).
     */
    public int state = 1;
    public boolean isTarget;
    public int color;

    @Override
    public final void initPaint() {
        this.paint = new Paint();
        this.paint.setColor(this.getResources().getColor(R.color.facesdk_sector_view_current_sector_fill));
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setAntiAlias(true);
    }

    public final void setState(int state, boolean isTarget) {
        this.isTarget = isTarget;
        AppLogger.debug("Set state: " + state + " is target: " + isTarget + " sector: " + this.sectorNumber);
        this.state = state;
        // Any running view animation is cancelled before the new fade begins.
        this.clearAnimation();
        if (state == 0) {
            this.animate().alpha(1.0F).setDuration(500L);
            if (this.outerRect != null) {
                this.paint.setColor(isTarget ? this.color : this.getResources().getColor(R.color.facesdk_sector_view_current_sector_fill));
                // e.g. progress 0.5 and sectorOffset 20 push each edge out by 10; at progress 0
                // the rects match and onDraw draws nothing.
                float extra = this.progress * sectorOffset;
                ovalRect = new RectF(outerRect.left - extra, outerRect.top - extra, outerRect.right + extra, outerRect.bottom + extra);
            }
        } else if (state == 1) {
            this.animate().alpha(0.0F).setDuration(250L);
            if (this.outerRect != null) {
                this.paint.setColor(this.getResources().getColor(R.color.facesdk_sector_view_current_sector_fill));
            }
        }
    }

    public void setColor(int color) {
        this.color = color;
        // The chosen color only shows while the sector is the target; otherwise the default fill
        // is kept.
        this.paint.setColor(this.isTarget ? color : this.getResources().getColor(R.color.facesdk_sector_view_current_sector_fill));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF outerRect = this.outerRect;
        // RectF.equals compares coordinates, so a zero-width ring is skipped as well as state 1.
        if (outerRect != null && !outerRect.equals(this.ovalRect) && this.state != 1) {
            this.path.reset();
            // e.g. sector 3 with sectorAngle 45 starts at -135 + 22.5 = -112.5 degrees.
            float angle = -this.sectorNumber * this.sectorAngle + this.startOffset;
            this.path.arcTo(this.ovalRect, angle, this.sectorAngle);
            this.path.arcTo(this.outerRect, angle + this.sectorAngle, -this.sectorAngle);
            canvas.drawPath(this.path, this.paint);
        }
    }

    public SectorProgressView(Context context) {
        super(context);
    }

    public void setProgress(float progress) {
        AppLogger.debug("Progress in view: " + progress + " prev progress: " + this.progress + " sector: " + this.sectorNumber + " alpha: " + this.getAlpha());
        float prevProgress = this.progress;
        // Stored even while outerRect is null, so the next setState(0) sizes the ring from it.
        this.progress = progress;
        if (this.outerRect == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(1, 60);
        animator.setDuration(100L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new AnimatedValueListener(this, prevProgress, progress - prevProgress, 1));
        animator.start();
    }
}

/*
 * Base view for a ring of equal sectors around a face oval. faceRect is the given face box grown
 * by strokeOffset plus half the stroke width. outerRect is faceRect grown by 0.9 of the stroke
 * width. sectorAngle splits 360 degrees by the sector count. Subclasses supply initPaint and draw
 * the segment lying between ovalRect and outerRect.
 */
package app.liveness2;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.IxleVio.Attendance.R;

public abstract class SectorFrameView extends View {
    public final float startOffset;
    public final float sectorOffset;
    public final float strokeOffset;
    public final Path path;
    public int sectorNumber;
    public RectF outerRect;
    public RectF faceRect;
    public float sectorAngle;
    public final float strokeWidth;
    public RectF ovalRect;

    public SectorFrameView(Context context) {
        super(context);
        this.path = new Path();
        // -1 marks that no sector is chosen yet; OvalSectorView tests for it.
        this.sectorNumber = -1;
        // Half a 45-degree step: 1 * 45 / 2 = 22.5 degrees, added to every sector's start angle.
        this.startOffset = (float) 1 * 45.0F / 2.0F;
        this.sectorOffset = context.getResources().getDimension(R.dimen.facesdk_sector_frame_view_offset);
        this.strokeOffset = context.getResources().getDimension(R.dimen.facesdk_stroke_frame_view_stroke_offset);
        this.strokeWidth = context.getResources().getDimension(R.dimen.facesdk_sector_frame_view_width_default);
        // Runs last so subclass paints can use strokeWidth, read just above; subclass field
        // initializers have not run yet at this point.
        this.initPaint();
    }

    public abstract void initPaint();

    public int getSectorNumber() {
        return this.sectorNumber;
    }

    public void setSectorNumber(int sectorNumber) {
        this.sectorNumber = sectorNumber;
    }

    public void setOvalRectF(RectF faceRect) {
        // A null rect clears faceRect, outerRect, ovalRect and the sector.
        if (faceRect == null) {
            this.faceRect = null;
            this.outerRect = null;
            this.ovalRect = null;
            this.sectorNumber = -1;
            return;
        }
        // e.g. strokeOffset 4 and strokeWidth 6 push each edge out by 4 + 3 = 7.
        this.faceRect = new RectF(faceRect.left - this.strokeOffset - this.strokeWidth / 2.0F, faceRect.top - this.strokeOffset - this.strokeWidth / 2.0F, faceRect.right + this.strokeOffset + this.strokeWidth / 2.0F, faceRect.bottom + this.strokeOffset + this.strokeWidth / 2.0F);
        this.outerRect = new RectF(this.faceRect.left - this.strokeWidth * 0.9F, this.faceRect.top - this.strokeWidth * 0.9F, this.faceRect.right + this.strokeWidth * 0.9F, this.faceRect.bottom + this.strokeWidth * 0.9F);
        // ovalRect starts as the same object as faceRect; subclasses may replace it.
        this.ovalRect = this.faceRect;
    }

    public void setNumSectors(int numSectors) {
        // Float division: 7 sectors give about 51.43, so the sectors cover the full circle.
        this.sectorAngle = 360f / numSectors;
    }
}

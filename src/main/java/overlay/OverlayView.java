/*
 * Paints a dimming layer over the whole view with an oval hole cut out of it. Each onDraw rebuilds
 * one path from a full-view rectangle plus an oval scaled by reveal. Callers move the hole by
 * setting ovalDrawable's bounds and then calling invalidate.
 */
package overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;

/**
 * Dims the whole view with paint's colour, leaving an oval hole over ovalDrawable's bounds. The
 * hole opens and closes with reveal (0 closed, 1 open), which the show and hide animators drive.
 */
public final class OverlayView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    public Drawable ovalDrawable = new ShapeDrawable(new OvalShape());
    public float reveal;
    private final Path path = new Path();

    public OverlayView(Context context) {
        super(context);
        // Even-odd filling leaves the inner oval unpainted; with winding fill, two clockwise
        // shapes would both be filled.
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused across frames, so it is reset first, or old shapes would pile up.
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Rect oval = ovalDrawable.getBounds();
        // When reveal is 0 or less, or the bounds are empty, no oval is added and the whole view
        // is dimmed.
        if (reveal > 0 && !oval.isEmpty()) {
            // The hole shrinks toward the oval's centre as reveal falls.
            float insetX = oval.width() * (1 - reveal) / 2;
            float insetY = oval.height() * (1 - reveal) / 2;
            // A 200 by 300 oval at reveal 0.5 is inset by 50 and 75, which leaves a 100 by 150
            // hole on the same centre.
            path.addOval(oval.left + insetX, oval.top + insetY, oval.right - insetX, oval.bottom - insetY, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}

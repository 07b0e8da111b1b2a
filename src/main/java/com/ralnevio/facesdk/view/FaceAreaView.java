/*
 * Layers an overlay, a border, an active-sector view and a brightness indicator in one full-size
 * ConstraintLayout, and setNumSectors later adds a separate tagged layout of sector progress views
 * above them. Callers supply ovalRectF, for example from computeRectF, and expandedRectF. setStage
 * then either shows the border around the oval in the normal stage, or hides it, shows the active
 * sector and animates from the oval to the expanded rect. showOval and hideOval flip overlayShown
 * and replace any running overlay animator, so repeated calls are ignored until the state changes.
 * setCurrSector and setTargetSector map an index from 0 to 7 through sectorNumbers to a sector
 * number, and invalidate redraws every child.
 */
package com.ralnevio.facesdk.view;

import overlay.BorderView;
import overlay.OvalAnimationUpdateListener;
import overlay.OverlayView;
import overlay.RectAnimationEndListener;
import overlay.RectAnimationUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.animation.EndActionListener;
import app.liveness.Styleables;
import app.liveness2.BoundsRect;
import app.liveness2.BrightnessIndicatorView;
import app.liveness2.OvalSectorView;
import app.liveness2.ProcessingStage;
import app.liveness2.SectorProgressView;

import com.IxleVio.Attendance.R;

import java.util.ArrayList;

import logging.AppLogger;

public final class FaceAreaView extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    public final ArrayList<SectorProgressView> sectorViews = new ArrayList<>();

    /**
     * The three colour fields are not assigned here, so until a caller sets them they hold 0,
     * which as a colour int is fully transparent.
     */
    public int defaultBorderColor;
    public int activeBorderColor;
    public int sectorColor;
    public int lightOverlayColor;
    public int darkOverlayColor;

    public int offsetX, offsetY;
    public float ovalScaleX, ovalScaleY;

    /**
     * Starts at -1 so the first valid setCurrSector call never matches it and always updates.
     */
    public int currentSector = -1;
    public final int[] sectorNumbers = {1, 2, 3, 4, 5, 6, 7, 8};

    public ProcessingStage stage = ProcessingStage.eFL_ProcessingStage_Normal;
    public RectF ovalRectF, expandedRectF;

    public boolean overlayShown;
    public boolean holdingStill;
    public boolean backgroundTransparent;

    public OvalSectorView activeSectorView;
    public BrightnessIndicatorView animationView;
    public BorderView borderView;
    public OverlayView overlayView;

    public boolean useHexColors;

    public FaceAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read from a fixed style resource rather than from attrs, so XML
        // attributes on this view do not change these colours; 0 and 1 are positions in
        // Styleables.faceOverlayAttrs.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(R.style.FaceSdkTheme_FaceOverlayStyle, Styleables.faceOverlayAttrs);
        try {
            darkOverlayColor = typedArray.getColor(0, Color.parseColor("#A6000000"));
            lightOverlayColor = typedArray.getColor(1, Color.parseColor("#F0FFFFFF"));
        } finally {
            // Recycling in finally returns the TypedArray even if reading a colour throws.
            typedArray.recycle();
        }

        final ConstraintLayout rootLayout = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams rootLayoutLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutLp);

        overlayView = new OverlayView(getContext());
        borderView = new BorderView(getContext());
        activeSectorView = new OvalSectorView(getContext());
        animationView = new BrightnessIndicatorView(getContext());

        LayoutParams childLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayView.setLayoutParams(childLp);
        borderView.setLayoutParams(childLp);
        activeSectorView.setLayoutParams(childLp);
        animationView.setLayoutParams(childLp);

        // Add order is drawing order: the overlay is at the bottom and the brightness indicator on
        // top.
        rootLayout.addView(overlayView);
        rootLayout.addView(borderView);
        rootLayout.addView(activeSectorView);
        rootLayout.addView(animationView);

        addView(rootLayout);
    }

    public int getOverlayColor() {
        return overlayView.paint.getColor();
    }

    public void setFaceHoldStill(boolean value) {
        // In the Near stage the call is ignored entirely, so holdingStill keeps its previous
        // value.
        if (stage == ProcessingStage.eFL_ProcessingStage_Near) {
            return;
        }
        holdingStill = value;

        borderView.setBorderColor(value ? activeBorderColor : defaultBorderColor);
        float borderWidth = getResources().getDimension(value ?
                R.dimen.facesdk_stroke_frame_view_stroke_width_active :
                R.dimen.facesdk_stroke_frame_view_stroke_width_default);
        // With no oval yet the border rect is left as it was, but the stroke width below still
        // changes. With a width of 6 and an oval of (100,200,400,600), halfWidth is 3 and the rect
        // is (97,197,403,603).
        if (ovalRectF != null) {
            // grow the border rect by half the stroke so the stroke sits outside the oval
            float halfWidth = borderWidth / 2.0F;
            borderView.borderRect = new RectF(ovalRectF.left - halfWidth, ovalRectF.top - halfWidth,
                    ovalRectF.right + halfWidth, ovalRectF.bottom + halfWidth);
        }
        borderView.borderPaint.setStrokeWidth(borderWidth);
        borderView.invalidate();
    }

    public void setLightState(boolean lighted) {
        // useHexColors picks the fixed colours instead of the themed ones read in the constructor.
        int overlayColor = useHexColors ?
                Color.parseColor(lighted ? "#F0FFFFFF" : "#A6000000") :
                (lighted ? lightOverlayColor : darkOverlayColor);

        overlayView.paint.setColor(overlayColor);
        // Forcing alpha to 255 makes the overlay opaque; only a transparent background keeps the
        // colour's own alpha byte.
        if (!backgroundTransparent) {
            overlayView.paint.setAlpha(255);
        }
        overlayView.invalidate();
    }


    public final void showOval() {
        if (overlayShown) {
            return;
        }
        // The flag is set before the null check, so with no oval nothing animates, yet later calls
        // return early until hideOval runs.
        overlayShown = true;

        RectF rect = getOvalRectF();
        if (rect != null) {
            // Both animators are cancelled and cleared so only the new one drives overlayView.
            ValueAnimator showAnimator = overlayView.showAnimator;
            if (showAnimator != null) {
                showAnimator.cancel();
                overlayView.showAnimator = null;
            }
            ValueAnimator hideAnimator = overlayView.hideAnimator;
            if (hideAnimator != null) {
                hideAnimator.cancel();
                overlayView.hideAnimator = null;
            }
            Drawable ovalDrawable = overlayView.ovalDrawable;
            if (ovalDrawable != null) {
                // The drawable bounds are the oval truncated to whole pixels.
                ovalDrawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            }
            (overlayView.showAnimator = ValueAnimator.ofInt(1, 30)).setDuration(250L);
            overlayView.showAnimator.setInterpolator(new DecelerateInterpolator());
            overlayView.showAnimator.addUpdateListener(new OvalAnimationUpdateListener(overlayView, 1));
            overlayView.showAnimator.start();
        }
    }

    /**
     * Unlike showOval, this does not need ovalRectF and runs a shorter 100 ms animation.
     */
    public final void hideOval() {
        if (!overlayShown) {
            return;
        }
        overlayShown = false;

        ValueAnimator showAnimator = overlayView.showAnimator;
        if (showAnimator != null) {
            showAnimator.cancel();
            overlayView.showAnimator = null;
        }
        ValueAnimator hideAnimator = overlayView.hideAnimator;
        if (hideAnimator != null) {
            hideAnimator.cancel();
            overlayView.hideAnimator = null;
        }
        (overlayView.hideAnimator = ValueAnimator.ofInt(1, 30)).setDuration(100L);
        overlayView.hideAnimator.setInterpolator(new DecelerateInterpolator());
        overlayView.hideAnimator.addUpdateListener(new OvalAnimationUpdateListener(overlayView, 0));
        overlayView.hideAnimator.start();
    }

    public final void hideAnimationView() {
        animationView.setAnimating(false, null);
        animationView.setVisibility(GONE);
        // hideOval does nothing if the overlay oval is not currently shown.
        hideOval();
    }

    public void setBackgroundOverlayTransparent(boolean transparent) {
        // The flag is only stored; it takes effect on the next setLightState call.
        backgroundTransparent = transparent;
    }

    public RectF getOvalRectF() {
        return ovalRectF;
    }

    public void setStage(ProcessingStage processingStage) {
        stage = processingStage;

        // The normal stage shows the border on the oval, clears and hides every sector view and
        // the active sector, then animates over the oval height. It returns before the code that
        // stops the border animation.
        if (stage == ProcessingStage.eFL_ProcessingStage_Normal) {
            borderView.setOvalRectF(ovalRectF);
            borderView.setVisibility(VISIBLE);
            for (SectorProgressView view : sectorViews) {
                view.setVisibility(INVISIBLE);
                view.setOvalRectF(null);
            }
            activeSectorView.setOvalRectF(null);
            activeSectorView.setVisibility(INVISIBLE);

            if (ovalRectF != null) {
                float height = ovalRectF.height();
                ValueAnimator animator = ValueAnimator.ofInt(1, 60);
                animator.setDuration(250L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new RectAnimationUpdateListener(this, height, ovalRectF));
                animator.start();
            }
            invalidate();
            return;
        } else {
            // stage is already assigned, so when the new stage is Near this call returns early and
            // the hold-still border is not reset.
            setFaceHoldStill(false);
        }

        // A running ease-in-out animation on the border is stopped before the border is hidden.
        if (borderView.easeInOutAnimating) {
            borderView.easeInOutAnimating = false;
            AppLogger.log("stopEaseInOutAnimation");
            borderView.clearAnimation();
        }
        borderView.setOvalRectF(null);
        borderView.setVisibility(INVISIBLE);
        activeSectorView.setVisibility(VISIBLE);
        // animateBetween does nothing if either rect is null.
        animateBetween(ovalRectF, expandedRectF, true, new EndActionListener(this, 11));
    }

    public void setNumSectors(int numSectors) {
        // Removing the earlier sectors layout by its tag, and its views from sectorViews, keeps
        // repeated calls from stacking layers.
        final ConstraintLayout existingLayout = findViewWithTag("SectorsConstraintLayout");
        if (existingLayout != null) {
            removeView(existingLayout);
            sectorViews.clear();
        }

        ConstraintLayout sectorsLayout = new ConstraintLayout(getContext());
        sectorsLayout.setTag("SectorsConstraintLayout");
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sectorsLayout.setLayoutParams(lp);

        // i also indexes sectorNumbers, which has 8 entries, so a count above 8 throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < numSectors; i++) {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            SectorProgressView sectorProgressView = new SectorProgressView(getContext());
            sectorProgressView.setNumSectors(numSectors);
            sectorProgressView.setSectorNumber(sectorNumbers[i]);
            sectorProgressView.setLayoutParams(layoutParams);
            sectorProgressView.setColor(sectorColor);
            sectorsLayout.addView(sectorProgressView);
            // Each new sector starts fully transparent.
            sectorProgressView.setAlpha(0);
            sectorViews.add(sectorProgressView);
        }

        // Added after the root layout, so the sectors draw above the overlay and border.
        addView(sectorsLayout);
        invalidate();
    }

    public void setCurrSector(int value) {
        // The bounds match the 8 entries of sectorNumbers; out-of-range and repeated values are
        // ignored.
        if (value < 0 || value > 7) {
            return;
        }
        if (currentSector == value) {
            return;
        }

        currentSector = value;
        for (SectorProgressView sectorView : sectorViews) {
            int allSectorsDataNum = sectorNumbers[value];
            // The local currentSector shadows the field and is true when the chosen sector is also
            // the active sector's number.
            boolean currentSector = allSectorsDataNum == activeSectorView.getSectorNumber();
            // The sector view whose number matches gets state 0 and every other view gets state 1.
            // For value 2 the number is 3, and if the active sector is also 3, view 3 gets
            // setState(0, true) and the rest get setState(1, true).
            if (sectorView.getSectorNumber() == allSectorsDataNum) {
                sectorView.setState(0, currentSector);
            } else {
                sectorView.setState(1, currentSector);
            }
            sectorView.invalidate();
        }
    }

    public void setTargetSector(int value) {
        // No range check here, so a value outside 0 to 7 throws.
        int sn = sectorNumbers[value];
        activeSectorView.setSectorNumber(sn);
        activeSectorView.invalidate();

        // Every sector view is reset to the current-sector fill, zero alpha, zero progress and
        // state 1.
        for (SectorProgressView sectorView : sectorViews) {
            AppLogger.log("Reset sector view");
            sectorView.paint.setColor(sectorView.getResources().getColor(R.color.facesdk_sector_view_current_sector_fill));
            sectorView.setAlpha(0.0F);
            sectorView.setProgress(0.0F);
            sectorView.state = 1;
            sectorView.invalidate();
        }
    }

    public void setRotation(int rotationDegrees) {

    }

    public void setProgress(float progress) {
        // The border and every sector view receive the same progress value.
        borderView.setProgress(progress);

        for (SectorProgressView sectorView : sectorViews) {
            sectorView.setProgress(progress);
        }
    }

    @Override
    public final void invalidate() {
        // Calls from setNumSectors and setStage go through this override, so every child layer
        // redraws along with the frame.
        super.invalidate();
        overlayView.invalidate();
        borderView.invalidate();
        activeSectorView.invalidate();
        for (SectorProgressView sectorView : sectorViews) {
            sectorView.invalidate();
        }
    }

    /**
     * Returns an empty rect for a null view. Edges come from the difference and the sum of the
     * centre and the semi-axes: axes (10,20), center (110,220), scale 1, view 1080x1920 and
     * frame 1080x1440 give offset (0,240) and RectF(100, 440, 120, 480). A frame larger than the
     * view gives negative offsets.
     */
    public static RectF computeRectF(FaceAreaView view, BoundsRect rect, float scaleX, float scaleY, int frameWidth, int frameHeight) {
        if (view == null) {
            return new RectF(0, 0, 0, 0);
        }
        // center the camera frame inside the view
        float offsetX = (view.getWidth() - frameWidth) / 2f;
        float offsetY = (view.getHeight() - frameHeight) / 2f;
        Point center = rect.center;
        Point axes = rect.axes;
        return new RectF(
                offsetX + (scaleX * (center.x - axes.x)),
                offsetY + (scaleY * (center.y - axes.y)),
                offsetX + (scaleX * (center.x + axes.x)),
                offsetY + (scaleY * (center.y + axes.y))
        );
    }

    public final void animateBetween(RectF from, RectF to, boolean expanding, Animator.AnimatorListener listener) {
        // Nothing animates when either rect is missing.
        if (from == null || to == null) {
            return;
        }
        // delta is negative when the rect shrinks; a height of 400 going to 500 gives a delta of
        // 100.
        float delta = to.height() - from.height();
        ValueAnimator animator = ValueAnimator.ofInt(1, 60);
        animator.setDuration(250L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new RectAnimationUpdateListener(this, from, delta));
        // The caller's listener is passed along with both rects and the expanding flag to the end
        // listener.
        animator.addListener(new RectAnimationEndListener(listener, to, from, this, expanding));
        animator.start();
    }
}

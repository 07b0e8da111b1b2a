/*
 * Exercises FaceAreaView and its child views on a Robolectric context, without attaching them to a
 * window. Rects are set directly on fields to fix the geometry, and animations are finished by
 * idling the main looper. The cases cover mapping the core's oval into view coordinates, the
 * Normal and Near stages, sector numbering and band geometry, the brightness indicator's drawing
 * bounds, and how NotificationTextView fades in and hides.
 */
package com.ralnevio.facesdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import app.liveness2.BoundsRect;
import app.liveness2.BrightnessIndicatorView;
import app.liveness2.ProcessingStage;
import app.liveness2.SectorProgressView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The liveness overlay: the oval, its stages, the sector ring, the brightness hint and the hint text. */
@RunWith(RobolectricTestRunner.class)
public class FaceAreaViewTest {
    private final FaceAreaView view = new FaceAreaView(RuntimeEnvironment.getApplication(), null);

    private static void idle(long millis) {
        // Advances the main looper's clock so the 300 ms idles used below complete the stage and
        // fade animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void coreOvalIsMappedCentredIntoTheView() {
        // Gives the view a size of 1080 by 1920, which computeRectF centres the 1080 by 1440 frame
        // into.
        view.layout(0, 0, 1080, 1920);
        BoundsRect oval = new BoundsRect();
        // At scale 1 the oval spans x 110 ± 10 = 100 to 120 and y 220 ± 20 = 200 to 240. The 240
        // offset moves y to 440 to 480.
        oval.axes = new Point(10, 20);
        oval.center = new Point(110, 220);
        // The frame is centred: (1920 - 1440) / 2 = 240 on top; the oval is centre ± axes.
        assertEquals(new RectF(100, 440, 120, 480), FaceAreaView.computeRectF(view, oval, 1, 1, 1080, 1440));
    }

    @Test
    public void nearStageGrowsTheOvalAndShowsTheFaceIcon() {
        view.ovalRectF = new RectF(300, 600, 700, 1100);
        view.expandedRectF = new RectF(200, 450, 800, 1250);
        view.setStage(ProcessingStage.eFL_ProcessingStage_Normal);
        idle(300);
        // In the Normal stage the border view is shown and draws exactly around ovalRectF.
        assertEquals(View.VISIBLE, view.borderView.getVisibility());
        assertEquals(view.ovalRectF, view.borderView.borderRect);

        view.setStage(ProcessingStage.eFL_ProcessingStage_Near);
        idle(300);
        // In the Near stage the border is hidden, the active sector is shown, the oval drawable
        // grows to expandedRectF, and the brightness view appears with a face rect.
        assertEquals(View.INVISIBLE, view.borderView.getVisibility());
        assertEquals(View.VISIBLE, view.activeSectorView.getVisibility());
        assertEquals(new Rect(200, 450, 800, 1250), view.overlayView.ovalDrawable.getBounds());
        assertEquals(View.VISIBLE, view.animationView.getVisibility());
        assertNotNull(view.animationView.faceRect);
        // Hold-still changes are ignored in the near stage.
        view.setFaceHoldStill(true);
        assertFalse(view.holdingStill);
    }

    @Test
    public void sectorsAreNumberedAndTheTargetMovesTheActiveSector() {
        view.setNumSectors(8);
        assertEquals(8, view.sectorViews.size());
        view.setTargetSector(2);
        // Target sector 2 makes the active sector number 3, so sector numbers are the index plus
        // one.
        assertEquals(3, view.activeSectorView.getSectorNumber());
        SectorProgressView sector = view.sectorViews.get(2);
        // The sector view at the targeted index is moved to state 1.
        assertEquals(1, sector.state);
        // A shown sector's band reaches past the ring by its progress times the sector offset.
        sector.setOvalRectF(new RectF(100, 100, 300, 400));
        sector.progress = 0.5f;
        sector.setState(0, true);
        float extra = 0.5f * sector.sectorOffset;
        // With progress 0.5, ovalRect's left edge lies half a sectorOffset further out than
        // outerRect's.
        assertEquals(sector.outerRect.left - extra, sector.ovalRect.left, 0.01f);
    }

    @Test
    public void aShownSectorWhoseOvalIsClearedDrawsNothing() {
        view.setNumSectors(8);
        SectorProgressView sector = view.sectorViews.get(2);
        sector.setOvalRectF(new RectF(100, 100, 300, 400));
        sector.progress = 0.5f;
        sector.setState(0, true);
        // The oval is cleared after the sector was shown, so drawing on a Canvas with no bitmap
        // must compute no rects.
        sector.setOvalRectF(null);
        sector.draw(new Canvas());
        assertNull(sector.outerRect);
    }

    @Test
    public void brightnessHintIsDrawnOverItsBoundsUntilStopped() {
        BrightnessIndicatorView hint = view.animationView;
        hint.setOvalRectF(new RectF(300, 600, 700, 1100));
        hint.setAnimating(true, new RectF(0, 0, 100, 100));
        hint.draw(new Canvas());
        // While animating, the brightness drawable is drawn over the bounds passed to
        // setAnimating.
        assertEquals(new Rect(0, 0, 100, 100), hint.brightnessAnimation.getBounds());
        // Stopped, it draws the face icon over its oval instead.
        hint.setAnimating(false, null);
        assertNull(hint.targetBounds);
        hint.draw(new Canvas());
        // Stopped, the face icon covers the oval grown by 8 on every side: 300, 600, 700, 1100
        // becomes 292, 592, 708, 1108.
        assertEquals(new Rect(292, 592, 708, 1108), hint.faceIcon.getBounds());
    }

    @Test
    public void hintTextFadesInAndAnEmptyHintHides() {
        NotificationTextView hint = new NotificationTextView(RuntimeEnvironment.getApplication(), null);
        // A null hint hides the view.
        hint.setHintText(null);
        assertEquals(View.GONE, hint.getVisibility());
        hint.setHintText("Move closer");
        // New text starts fully transparent and reaches alpha 1 after 300 ms of looper time.
        assertEquals(0f, hint.getAlpha(), 0f);
        idle(300);
        assertEquals(1f, hint.getAlpha(), 0f);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("Move closer", hint.getText().toString());
        // An empty hint hides the view and resets its alpha to 0, so the next hint fades in from
        // zero again.
        hint.setHintText("");
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(0f, hint.getAlpha(), 0f);
    }
}

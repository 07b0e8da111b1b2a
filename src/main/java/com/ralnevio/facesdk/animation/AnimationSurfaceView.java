/*
 * Provides an OpenGL ES 2 surface with an RGBA8888 colour buffer and a 16-bit depth buffer, drawn
 * by a GlLineRenderer that the constructor creates and installs. release and fadeOut both first
 * cancel the renderer's animations, so a teardown or a new fade never runs alongside an older
 * animator. release then pauses GL rendering and removes the view from layout. fadeOut instead
 * animates a float from 1 to 0 over 200 ms, stores that animator on the renderer, and runs an end
 * action when it finishes.
 */
package com.ralnevio.facesdk.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import app.animation.EndActionListener;

import app.dispatch.HideViewRunnable;

import app.effects.AlphaUpdateListener;
import app.effects.GlLineRenderer;

public class AnimationSurfaceView extends GLSurfaceView {

    public static final int DEFAULT_STATE = 0;

    public boolean running = false;
    public float sectorAngle = 360f / 8;
    public GlLineRenderer renderer;

    public AnimationSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        renderer = new GlLineRenderer(context);
        // The context version and config chooser must be set before setRenderer, because
        // GLSurfaceView rejects both once a renderer is installed.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(renderer);
    }

    /**
     * A count of 0 gives Infinity through float division rather than throwing.
     */
    public void setNumSectors(int numSectors) {
        // Float division: 8 gives 45 and 7 gives about 51.43, so the sectors cover the full circle.
        sectorAngle = 360f / numSectors;
    }

    public final void release() {
        renderer.cancelAnimations();
        // Pausing stops the GL render thread before the view is set to GONE.
        onPause();
        setVisibility(GONE);
    }

    public final void fadeOut() {
        renderer.cancelAnimations();
        HideViewRunnable onFadeEnd = new HideViewRunnable(this, 21);
        // fade the renderer from opaque to transparent, then run the end action
        (renderer.fadeAnimator = ValueAnimator.ofFloat(1.0F, 0.0F)).setDuration(200L);
        renderer.fadeAnimator.addUpdateListener(new AlphaUpdateListener(renderer, 1));
        renderer.fadeAnimator.addListener(new EndActionListener(onFadeEnd, 9));
        renderer.fadeAnimator.start();
    }

}

/*
 * Checks two behaviours of the face-mesh hint under Robolectric: the GL renderer fills its vertex
 * buffer from the mesh asset once its surface is created, and the animation surface's fade-out
 * brings the renderer's alpha to zero and then hides the view.
 */
package app.effects;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralnevio.facesdk.animation.AnimationSurfaceView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The GL face-mesh hint: its renderer loads the mesh asset, and the surface fades out and hides. */
@RunWith(RobolectricTestRunner.class)
public class GlLineRendererTest {
    @Test
    public void rendererLoadsTheFaceMesh() {
        GlLineRenderer renderer = new GlLineRenderer(RuntimeEnvironment.getApplication());
        // The asset is parsed at surface creation, so the buffer is read only after this call;
        // both GL arguments are passed as null.
        renderer.onSurfaceCreated(null, null);
        // The first vertex of the face.obj mesh asset, scaled by 1/50 into the view volume.
        assertEquals(-11.30f / 50, renderer.vertexBuffer.get(0), 1e-5f);
        // Index 1 is the y coordinate of the first vertex, so -44.74 / 50 gives -0.8948.
        assertEquals(-44.74f / 50, renderer.vertexBuffer.get(1), 1e-5f);
        assertEquals(4.93f / 50, renderer.vertexBuffer.get(2), 1e-5f);
    }

    @Test
    public void surfaceFadesOutThenHides() {
        AnimationSurfaceView surface = new AnimationSurfaceView(RuntimeEnvironment.getApplication(), null);
        surface.fadeOut();
        // Advancing the main looper by 300 ms runs the fade's posted frames, and the asserts
        // expect it to have finished within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, surface.renderer.alpha, 0f);
        assertEquals(View.GONE, surface.getVisibility());
    }
}

/*
 * A Robolectric shadow for ImageReader's internal image class. Each image reports its reader's
 * size, the YUV_420_888 format and planes filled from FrameSource's current scene. The planes are
 * built on the first getPlanes call, and that call also raises the static taken counter that
 * CameraRig polls.
 */
package app.camera;

import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;

import camera.FrameSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;

/** An image that the camera's ImageReader hands out holds a frame of FrameSource's scene. */
@Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
public class ShadowCameraImage extends ShadowImageReader.ShadowSurfaceImage {
    /** How many images the camera has handed out. */
    static volatile int taken;

    @RealObject
    private Object image;
    private Image.Plane[] planes;

    private ImageReader reader() {
        // Reads by reflection the field in which this inner-class instance holds its enclosing
        // ImageReader, so the image can report the reader's size.
        return ReflectionHelpers.getField(image, "this$0");
    }

    @Implementation
    protected int getWidth() {
        return reader().getWidth();
    }

    @Implementation
    protected int getHeight() {
        return reader().getHeight();
    }

    @Implementation
    protected int getFormat() {
        // Always YUV_420_888, whatever format the reader was built with.
        return ImageFormat.YUV_420_888;
    }

    @Implementation
    protected Image.Plane[] getPlanes() {
        // The planes are built once per image, so repeated getPlanes calls return the same planes
        // and count the image only once.
        if (planes == null) {
            planes = FrameSource.planes(getWidth(), getHeight());
            // volatile makes the new count visible to the test thread polling in CameraRig.
            taken++;
        }
        return planes;
    }
}

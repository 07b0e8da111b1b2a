/*
 * Builds a fake phone camera setup inside Robolectric and drives frames through it. install
 * registers the camera permission, two Camera2 devices with full characteristics, matching legacy
 * Camera infos and an H.264 encoder. open and feed then push the display and the images through
 * FrameSource and poll until the fragment and the liveness detector have reacted. Every wait idles
 * the main looper so posted callbacks run, and gives up after ten seconds.
 */
package app.camera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;

import app.liveness.LivenessActivity;
import app.liveness2.FaceDetectionCore;

import camera.FrameSource;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.nio.ByteBuffer;

/**
 * A phone's cameras for tests: a back camera "0" with a torch and a front camera "1", the camera
 * permission, an H.264 encoder, and the camera stand-in's frames fed to a Camera2Fragment.
 */
public final class CameraRig {
    private CameraRig() {
    }

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the fragment can open a camera without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // The back camera gets sensor orientation 90 and a flash, and the front camera gets 270
        // and no flash, so a test can tell which one is open by its id and by torch support.
        shadowOf(manager).addCamera("0", characteristics(CameraMetadata.LENS_FACING_BACK, 90, true));
        shadowOf(manager).addCamera("1", characteristics(CameraMetadata.LENS_FACING_FRONT, 270, false));
        // The legacy Camera infos mirror the two Camera2 devices by index, 0 back and 1 front, for
        // code that still queries the old API.
        for (int i = 0; i < 2; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = i == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = i == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(i, info);
        }
        // A pass-through encoder: each input buffer comes out as one encoded sample.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(320 * 240 * 3 / 2, 320 * 240 * 3 / 2,
                (ByteBuffer in, ByteBuffer out) -> out.put(in)));
    }

    /**
     * Package-private so tests can add cameras of their own, as CameraTest does for an external
     * camera.
     */
    static CameraCharacteristics characteristics(int facing, int orientation, boolean flash) {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(cc);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
        // A FULL hardware level, so code that branches on the level takes the full Camera2 path.
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        // Two output sizes, both 320 wide, one 4:3 and one 16:9, so a size chooser has a choice of
        // aspect ratio.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(320, 240)).addOutputSize(new Size(320, 180)).build());
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4.0F);
        // With the 1/3 step set below, the range −6..6 spans −2 EV to +2 EV.
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 3));
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {4.0F});
        // Together with the 4 mm focal length, a sensor 6.4 mm wide gives a horizontal field of
        // view of 2·atan(3.2/4), about 77 degrees.
        shadow.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(6.4F, 4.8F));
        // A 4000 × 3000 active array, the same 4:3 shape as the 6.4 × 4.8 mm sensor.
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadow.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(100, 1600));
        return cc;
    }

    /** Lets the background camera threads and the main looper run until the condition holds. */
    public static void await(java.util.function.BooleanSupplier condition) {
        // The deadline is 10 s on the wall clock. The condition is checked first, so a condition
        // that already holds returns after just the final idle.
        long end = System.currentTimeMillis() + 10000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("camera timed out");
            }
            // Idling runs every task already posted to the main looper. Background camera threads
            // make progress on their own during the 5 ms sleep.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5L);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        // One more idle, so main-looper work posted just as the condition became true has also run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the fragment's preview and waits until its camera session is configured. */
    public static void open(Camera2Fragment camera) {
        // After the display is attached, the wait ends once the fragment sets cameraReady, within
        // await's 10 s limit.
        FrameSource.attachDisplay(camera.textureView);
        await(() -> camera.cameraReady);
    }

    /**
     * Feeds frames of the current scene, each once the previous one has gone through the fragment and
     * the host's detector (or the detector's session has ended).
     */
    public static void feed(Camera2Fragment camera, int frames) {
        for (int i = 0; i < frames; i++) {
            // taken is read before the frame is exposed, so the wait below needs at least one new
            // image. ShadowCameraImage counts an image only on its first getPlanes call.
            int taken = ShadowCameraImage.taken;
            FrameSource.expose(camera.imageReader);
            // All three must hold: a new image was read, the fragment has seen a first frame, and
            // the detector is not still busy. This keeps frames from being fed faster than they
            // are processed.
            await(() -> ShadowCameraImage.taken > taken && camera.firstFrame && detectorDone(camera));
        }
    }

    /** Feeds frames of the current scene until done holds, at most 30. */
    public static void feedUntil(Camera2Fragment camera, java.util.function.BooleanSupplier done) {
        // done is checked before each frame, so nothing is fed if it already holds. After 30
        // frames, await still gives it up to 10 s more, then fails.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            feed(camera, 1);
        }
        await(done);
    }

    private static boolean detectorDone(Camera2Fragment camera) {
        // Hosts other than LivenessActivity have no detector to wait for.
        if (!(camera.callback instanceof LivenessActivity)) {
            return true;
        }
        FaceDetectionCore detector = ((LivenessActivity) camera.callback).captureManager;
        // Done when the detector is not paused, or when it is paused but its session has finished
        // and will take no more frames.
        return !detector.paused || detector.session.finished;
    }
}

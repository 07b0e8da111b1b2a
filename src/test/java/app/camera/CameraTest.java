/*
 * End-to-end Robolectric tests that start the face capture activity through the plugin's method
 * channel, as the Dart side would, then drive its camera fragment with CameraRig and
 * ShadowCameraImage. The first test covers the front camera being chosen, the screen used as its
 * light, the swap to the back camera's torch, and the TIMEOUT error answered over the channel. The
 * second covers opening the only camera when just an external one exists.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.view.View;

import com.ralnevio.facesdk.FaceCaptureActivity;

import camera.FrameSource;

import engine.DartMessenger;
import engine.EngineHost;

import lantato.ResultListener;

import java.nio.ByteBuffer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

/** The capture screen's camera, started from the Dart side through the face plugin. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraImage.class)
public class CameraTest {
    @Test
    public void previewOpensOnTheFrontCameraFramesReachTheCoreLightAndSwapWork() throws Exception {
        CameraRig.install();
        // A fresh engine host for each test, whose binary messenger plays the Dart side.
        DartMessenger dart = new EngineHost(RuntimeEnvironment.getApplication()).dartExecutor.binaryMessenger;
        ByteBuffer[] reply = new ByteBuffer[1];
        // A timeout of 1.0, which the 1100 ms sleep below outlasts. The reply envelope is stored
        // so it can be read once it arrives.
        dart.invokeMethod(ResultListener.CHANNEL, "startFaceCapture", new JSONObject().put("timeout", 1.0).toString(),
                envelope -> reply[0] = envelope);
        // The plugin starts FaceCaptureActivity through an intent instead of building it, so the
        // test takes that intent and builds the activity with Robolectric.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FaceCaptureActivity activity = Robolectric.buildActivity(FaceCaptureActivity.class, intent).setup().get();
        Camera2Fragment camera = activity.cameraFragment;

        CameraRig.open(camera);
        // Camera "1" is CameraRig's front camera, so the capture screen starts on the front one.
        assertEquals("1", camera.cameraDevice.getId());
        assertEquals(View.VISIBLE, camera.textureView.getVisibility());
        // The scene now has no face, so every frame fed from here on has nothing to detect.
        FrameSource.hideFace();
        CameraRig.feed(camera, 1);

        // The front camera has no torch: the screen is its light, on from the start; the button turns it off.
        assertEquals(1.0F, activity.getWindow().getAttributes().screenBrightness, 0.0F);
        activity.uiFragment.lightButton.performClick();
        assertFalse(activity.isLightActive());
        assertEquals(-1.0F, activity.getWindow().getAttributes().screenBrightness, 0.0F);

        activity.uiFragment.swapButton.performClick();
        // A swap reopens the camera, so cameraReady is awaited again before the id is read.
        CameraRig.await(() -> camera.cameraReady);
        assertEquals("0", camera.cameraDevice.getId());
        activity.uiFragment.lightButton.performClick();
        // The back camera has a flash, so the same button now turns on the torch instead of the
        // screen.
        assertTrue(camera.isFlashOn());

        // With no face in front of it the core gives up once its time is over.
        CameraRig.feed(camera, 1);
        // 1100 ms outlasts the 1.0 timeout set at the start, so the next frame finds the time is
        // up.
        Thread.sleep(1100L);
        CameraRig.feed(camera, 1);
        // The reply comes asynchronously, through the envelope stored by the callback.
        CameraRig.await(() -> reply[0] != null);
        // The envelope decodes to the JSON string the plugin sent, with the error code under
        // exception.code.
        JSONObject answer = new JSONObject((String) DartMessenger.decodeEnvelope(reply[0]));
        assertEquals("TIMEOUT", answer.getJSONObject("exception").getString("code"));
    }

    @Test
    public void withNoBackCameraTheDefaultCameraIsTheOneThere() throws Exception {
        // A tablet whose one camera is a USB camera, which the old camera API does not list.
        CameraRig.install();
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Both standard cameras are removed, so only the external camera "2" is left.
        shadowOf(manager).removeCamera("0");
        shadowOf(manager).removeCamera("1");
        shadowOf(manager).addCamera("2", CameraRig.characteristics(CameraMetadata.LENS_FACING_EXTERNAL, 0, false));
        // The legacy list is emptied too, matching a device on which the old API reports no
        // cameras.
        ShadowCamera.clearCameraInfo();
        DartMessenger dart = new EngineHost(RuntimeEnvironment.getApplication()).dartExecutor.binaryMessenger;
        // Empty options and an ignored reply, since this test only checks which camera opens.
        dart.invokeMethod(ResultListener.CHANNEL, "startFaceCapture", "{}", envelope -> { });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Camera2Fragment camera = Robolectric.buildActivity(FaceCaptureActivity.class, intent).setup().get().cameraFragment;

        CameraRig.open(camera);
        assertEquals("2", camera.cameraDevice.getId());
        assertEquals(View.VISIBLE, camera.textureView.getVisibility());
    }
}

/*
 * Drives FaceCaptureActivity end to end. Each run sends startFaceCapture over the Dart channel,
 * takes the Intent that the call started, and builds the activity with Robolectric. Camera frames
 * are then fed through CameraRig and FrameSource. The reply envelope lands in reply[0] and is
 * decoded as a JSON string, and each test checks its "image" or its "exception.code". The cases
 * cover a captured picture, a video upload to the URL given by setServiceUrl, a video folder
 * blocked by a file, cancelling, a finished screen going through its lifecycle again, and a
 * missing camera permission.
 */
package com.ralnevio.facesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.camera.CameraRig;
import app.camera.ShadowCameraImage;

import camera.FrameSource;

import engine.DartMessenger;
import engine.EngineHost;

import java.io.File;
import java.nio.ByteBuffer;

import lantato.ResultListener;
import lantato.ResultListenerTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.FaceServer;

/** The face capture, started by the Dart side's startFaceCapture call, and what that call gets back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraImage.class)
public class FaceCaptureActivityTest {
    /**
     * A one-slot array lets the reply lambda store the envelope. start clears it, so result waits
     * for the reply to the newest call.
     */
    private final ByteBuffer[] reply = new ByteBuffer[1];
    /**
     * Messenger of a fresh EngineHost; it sends the method calls and hands their replies back to
     * the callbacks.
     */
    private final DartMessenger dart = new EngineHost(RuntimeEnvironment.getApplication()).dartExecutor.binaryMessenger;

    private FaceCaptureActivity start() {
        return start("{}");
    }

    private FaceCaptureActivity start(String args) {
        reply[0] = null;
        // The call only launches the screen. Its reply arrives later, when the capture ends or is
        // cancelled.
        dart.invokeMethod(ResultListener.CHANNEL, "startFaceCapture", args, envelope -> reply[0] = envelope);
        // The Intent comes from the shadow application's queue of started activities, so it must
        // be read after invokeMethod has queued it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup takes the activity through create, start and resume so its fragments exist before
        // frames are fed.
        return Robolectric.buildActivity(FaceCaptureActivity.class, intent).setup().get();
    }

    private JSONObject result() throws Exception {
        // Blocks until the reply callback has run, then decodes the envelope into the JSON text it
        // carries.
        CameraRig.await(() -> reply[0] != null);
        return new JSONObject((String) DartMessenger.decodeEnvelope(reply[0]));
    }

    private String errorCode() throws Exception {
        // Failures come back as an "exception" object whose "code" names the error.
        return result().getJSONObject("exception").getString("code");
    }

    @Test
    public void holdingStillReturnsTheFacePicture() throws Exception {
        // Camera tests install the rig before starting. The permission test skips it and gets
        // CAMERA_NO_PERMISSION instead.
        CameraRig.install();
        FaceCaptureActivity activity = start();
        CameraRig.open(activity.cameraFragment);
        // A face centred in the frame with radius 0.25 is held until the capture session reports
        // that it has finished.
        FrameSource.showFace(0.5f, 0.5f, 0.25f);
        CameraRig.feedUntil(activity.cameraFragment, () -> activity.captureManager.session.finished);
        byte[] picture = Base64.decode(result().getString("image"), Base64.DEFAULT);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the Base64 "image" decodes to a JPEG.
        assertEquals((byte) 0xFF, picture[0]);
        assertEquals((byte) 0xD8, picture[1]);
        // After replying, the activity finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecordedCaptureUploadsItsVideoToTheServiceThatSetServiceUrlNamed() throws Exception {
        FaceServer server = new FaceServer();
        // The finally block closes the local server even when an await or assertion fails.
        try {
            CameraRig.install();
            // The URL is set before startFaceCapture so the recorded video goes to this server.
            ResultListenerTest.call(dart, "setServiceUrl", new JSONObject().put("url", server.url()));
            FaceCaptureActivity activity = start("{\"recordVideo\":true}");
            CameraRig.open(activity.cameraFragment);
            FrameSource.showFace(0.5f, 0.5f, 0.25f);
            CameraRig.feedUntil(activity.cameraFragment, () -> activity.captureManager.session.finished);
            // Waits for the capture reply first; the upload is checked afterwards by waiting until
            // the server holds one video.
            result();
            CameraRig.await(() -> server.videos.size() == 1);
        } finally {
            server.close();
        }
    }

    @Test
    public void aVideoThatCannotBeWrittenLeavesTheCaptureUnrecorded() throws Exception {
        CameraRig.install();
        // A file where the video folder belongs: the muxer cannot make its output there.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "FaceVideo").createNewFile();
        FaceCaptureActivity activity = start("{\"recordVideo\":true}");
        CameraRig.open(activity.cameraFragment);
        FrameSource.showFace(0.5f, 0.5f, 0.25f);
        CameraRig.feedUntil(activity.cameraFragment, () -> activity.captureManager.session.finished);
        // The capture still answers with an image even though recording could not start.
        assertTrue(result().has("image"));
        // A null encodeThread shows that the video encoder was never started.
        assertNull(activity.videoRecorder.encodeThread);
    }

    @Test
    public void closeOrBackReturnsCancel() throws Exception {
        CameraRig.install();
        // Each start builds a new screen and clears reply, so the close button and the back key
        // are each checked for their own CANCEL.
        start().uiFragment.closeButton.performClick();
        assertEquals("CANCEL", errorCode());
        start().onBackPressed();
        assertEquals("CANCEL", errorCode());
    }

    @Test
    public void aClosedScreenThatIsResumedAgainFinishesAgainAndIsDestroyed() throws Exception {
        CameraRig.install();
        // Calls the channel directly instead of using start, so the ActivityController stays
        // available to drive the lifecycle by hand.
        dart.invokeMethod(ResultListener.CHANNEL, "startFaceCapture", "{}", envelope -> reply[0] = envelope);
        ActivityController<FaceCaptureActivity> screen = Robolectric.buildActivity(FaceCaptureActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        screen.get().uiFragment.closeButton.performClick();
        CameraRig.await(screen.get()::isFinishing);
        // Resuming a screen that has already finished and then tearing it down must still reach
        // DESTROYED.
        screen.pause().resume().pause().stop().destroy();
        assertEquals(Lifecycle.State.DESTROYED, screen.get().getLifecycle().getCurrentState());
    }

    @Test
    public void withoutCameraPermissionTheScreenExplainsAndReturnsCameraNoPermission() throws Exception {
        // Without CameraRig.install the camera is unavailable, so the screen shows its unavailable
        // layout.
        FaceCaptureActivity activity = start();
        assertEquals(View.VISIBLE, ((View) activity.viewBinding.unavailableLayout.primary).getVisibility());
        ((View) activity.viewBinding.unavailableLayout.secondary).performClick();
        assertEquals("CAMERA_NO_PERMISSION", errorCode());
    }
}

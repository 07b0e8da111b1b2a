package video.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.camera.Camera2Fragment;
import app.camera.CameraRig;
import app.camera.ShadowCameraImage;

import com.ralnevio.facesdk.LivenessCaptureActivity;

import engine.DartMessenger;
import engine.EngineHost;

import lantato.ResultListener;
import lantato.ResultListenerTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.FaceServer;

/** A liveness session's video, started from the Dart side through the face plugin. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraImage.class)
public class VideoTest {
    @Test
    public void theRecordedFramesAreEncodedAndUploadedWhenTheSessionEnds() throws Exception {
        FaceServer server = new FaceServer();
        try {
            CameraRig.install();
            DartMessenger dart = new EngineHost(RuntimeEnvironment.getApplication()).engine.apiClient;
            ResultListenerTest.call(dart, "setServiceUrl", new JSONObject().put("url", server.url()));
            dart.invokeMethod(ResultListener.VIDEO_STREAM, "listen", null);
            dart.invokeMethod(ResultListener.CHANNEL, "startLiveness",
                    new JSONObject().put("skipStep", new JSONArray().put("ONBOARDING_STEP")).toString(), envelope -> { });
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            LivenessCaptureActivity activity = Robolectric.buildActivity(LivenessCaptureActivity.class, intent).setup().get();
            Camera2Fragment camera = activity.cameraFragment;
            CameraRig.open(camera);
            CameraRig.feed(camera, 1);
            CameraRig.await(() -> activity.videoRecorder != null);
            CameraRig.feed(camera, 10);

            activity.uiFragment.closeButton.performClick();
            CameraRig.await(() -> !dart.received(ResultListener.VIDEO_STREAM).isEmpty());
            JSONObject uploaded = new JSONObject((String) DartMessenger.decodeEnvelope(dart.received(ResultListener.VIDEO_STREAM).get(0)));
            assertTrue(uploaded.getBoolean("success"));
            assertEquals(4, activity.videoRecorder.state);
            assertTrue(activity.videoRecorder.encodedCount > 0);
        } finally {
            server.close();
        }
    }
}

/*
 * Runs LivenessCaptureActivity against a local FaceServer. setUp installs the camera rig, starts
 * the server, points the plugin at it with setServiceUrl, and listens on the notification stream
 * so status events are recorded. Each run sends startLiveness, builds the screen, opens the camera
 * and feeds frames with a face of a chosen size. It then reads the single reply and the list of
 * statuses. The cases cover onboarding and the stages up to the service's NO_LICENSE refusal, a
 * timeout with retry in a new transaction, a permission denial answered once per screen, and
 * failures that end the check. The server's core config sets the core's timeout, which timeUp
 * outlasts in real time.
 */
package com.ralnevio.facesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.camera.CameraRig;
import app.camera.ShadowCameraImage;
import app.liveness.ui.ProcessingFragment;
import app.liveness2.ProcessingStage;

import camera.FrameSource;

import engine.BinaryReply;
import engine.DartMessenger;
import engine.EngineHost;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lantato.ResultListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.FaceServer;

/** The liveness check, started by the Dart side's startLiveness call, against the local face service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraImage.class)
public class LivenessCaptureActivityTest {
    /**
     * Start arguments that skip the onboarding step, so the screen goes straight to the camera.
     */
    private static final String SKIP_ONBOARDING = "{\"skipStep\":[\"ONBOARDING_STEP\"]}";
    private final ByteBuffer[] reply = new ByteBuffer[1];
    private FaceServer server;
    private DartMessenger dart;

    @Before
    public void setUp() throws Exception {
        CameraRig.install();
        server = new FaceServer();
        dart = new EngineHost(RuntimeEnvironment.getApplication()).dartExecutor.binaryMessenger;
        // The reply to setServiceUrl is ignored; the URL only has to be set before any
        // startLiveness call.
        dart.invokeMethod(ResultListener.CHANNEL, "setServiceUrl", new JSONObject().put("url", server.url()).toString(), envelope -> { });
        // After listen, dart.received holds every event sent on the stream, which states()
        // decodes.
        dart.invokeMethod(ResultListener.NOTIFICATION_STREAM, "listen", null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private LivenessCaptureActivity start(String args) {
        reply[0] = null;
        // Only this overload clears reply. The two-argument one hands replies to a caller's own
        // callback, for example to collect several.
        return start(args, envelope -> reply[0] = envelope);
    }

    private LivenessCaptureActivity start(String args, BinaryReply onReply) {
        // The plugin starts the screen from this call, so the started Intent has to be read
        // afterwards.
        dart.invokeMethod(ResultListener.CHANNEL, "startLiveness", args, onReply);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(LivenessCaptureActivity.class, intent).setup().get();
    }

    private JSONObject result() throws Exception {
        CameraRig.await(() -> reply[0] != null);
        return new JSONObject((String) DartMessenger.decodeEnvelope(reply[0]));
    }

    private List<String> states() throws Exception {
        List<String> states = new ArrayList<>();
        for (ByteBuffer event : dart.received(ResultListener.NOTIFICATION_STREAM)) {
            // duplicate leaves the stored buffer's position alone, so states() can be called more
            // than once and still decode every event.
            states.add(new JSONObject((String) DartMessenger.decodeEnvelope(event.duplicate())).getString("status"));
        }
        return states;
    }

    /** Holds a face of the given size still in front of the camera until done. */
    public static void hold(LivenessCaptureActivity activity, float radius, BooleanSupplier done) {
        FrameSource.showFace(0.5f, 0.5f, radius);
        CameraRig.feedUntil(activity.cameraFragment, done);
    }

    /** Opens the camera: its first frame tells the screen, which starts the core once the transaction is open too. */
    public static void open(LivenessCaptureActivity activity) {
        // The opening frame has no face, so it cannot move the check forward while the screen
        // waits for the core to start.
        FrameSource.hideFace();
        CameraRig.open(activity.cameraFragment);
        CameraRig.feed(activity.cameraFragment, 1);
        // isLivenessStarted turns true once the core has started; open returns only after that.
        CameraRig.await(() -> activity.isLivenessStarted);
    }

    public static void pass(long millis) {
        // Advances the main looper's clock by millis and runs the tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aLiveFaceGoesThroughTheOnboardingAndTheNearStageAndTheUnlicensedServiceRefusesItFinally() throws Exception {
        LivenessCaptureActivity activity = start("{}");
        View onboarding = activity.viewBinding.startLayout.root;
        // Without skipStep, the onboarding layout is shown first, and its start button hides it.
        assertEquals(View.VISIBLE, onboarding.getVisibility());
        activity.viewBinding.startLayout.startButton.performClick();
        assertEquals(View.GONE, onboarding.getVisibility());
        open(activity);
        // The transaction id is read after the core has started; the final reply must carry the
        // same id.
        String transactionId = (String) activity.sessionConfig.primary;

        // A face of radius 0.2 is held until the overlay reaches the Near stage, then a larger
        // face of 0.3 is held until the reply arrives.
        hold(activity, 0.2f, () -> activity.viewBinding.faceOverlayLayout.stage == ProcessingStage.eFL_ProcessingStage_Near);
        pass(1000);
        hold(activity, 0.3f, () -> reply[0] != null);
        JSONObject verdict = result();
        assertEquals("NO_LICENSE", verdict.getJSONObject("exception").getString("code"));
        assertEquals(transactionId, verdict.getString("transactionId"));
        ProcessingFragment ui = (ProcessingFragment) activity.customUiFragment;
        // This final refusal shows neither the success screen nor the retry screen.
        assertNotEquals(View.VISIBLE, ui.successBackground.getVisibility());
        assertNotEquals(View.VISIBLE, ui.retryBackground.getVisibility());
        // SECTOR_CHANGED events are dropped before the comparison, so only the order of the four
        // main statuses is checked.
        assertEquals(java.util.Arrays.asList("PREPARING", "NEW_SESSION", "NEXT_STAGE", "PROCESSING"),
                states().stream().filter(s -> !s.equals("SECTOR_CHANGED")).collect(java.util.stream.Collectors.toList()));
    }

    /** One more frame once the core's time is over: the core answers it with the timeout. */
    private static void timeUp(LivenessCaptureActivity activity) throws InterruptedException {
        // Sleeps in real time, not looper time, for 1100 ms, which is 100 ms past the 1000 ms
        // normalTimeoutMs the tests set on the server's core config.
        Thread.sleep(1100L);
        FrameSource.expose(activity.cameraFragment.imageReader);
    }

    /** The screen opened with its onboarding skipped, and no face in front of it until the core's time is over. */
    private LivenessCaptureActivity timedOut(String args) throws Exception {
        LivenessCaptureActivity activity = start(args);
        open(activity);
        timeUp(activity);
        return activity;
    }

    @Test
    public void aTimeoutShowsTheRetryScreenWithItsHintAndRetryOpensANewTransaction() throws Exception {
        // Sets a core timeout of 1000 ms so that timeUp's 1100 ms sleep outlasts it.
        server.coreConfig.put("normalTimeoutMs", 1000);
        LivenessCaptureActivity activity = start(SKIP_ONBOARDING);
        assertEquals(View.GONE, activity.viewBinding.startLayout.root.getVisibility());
        open(activity);
        String first = (String) activity.sessionConfig.primary;
        timeUp(activity);
        ProcessingFragment ui = (ProcessingFragment) activity.customUiFragment;
        CameraRig.await(() -> ui.retryBackground.getVisibility() == View.VISIBLE);
        // The core's package ends in a track break: the hint is about the surroundings.
        assertEquals(View.VISIBLE, ui.environmentHint.getVisibility());
        assertEquals(View.GONE, ui.subjectHint.getVisibility());
        // The last status sent on the stream is FAILED.
        assertEquals("FAILED", states().get(states().size() - 1));

        ui.retryButton.performClick();
        // Retry starts the core again under a new transaction id, and Dart still has no reply
        // because the check goes on.
        CameraRig.await(() -> activity.isLivenessStarted);
        assertNotEquals(first, activity.sessionConfig.primary);
        assertNull(reply[0]);
    }

    @Test
    public void withoutCameraPermissionCloseOrBackAnswerOnceWithThePermissionError() throws Exception {
        // The camera permission is denied, so the screen opens on its unavailable layout.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        List<ByteBuffer> replies = new ArrayList<>();
        ((View) start(SKIP_ONBOARDING, replies::add).viewBinding.unavailableLayout.secondary).performClick();
        // Lets the posted reply run before counting; each screen must add exactly one.
        pass(100);
        assertEquals(1, replies.size());
        start(SKIP_ONBOARDING, replies::add).onBackPressed();
        pass(100);
        assertEquals(2, replies.size());
        for (ByteBuffer answer : replies) {
            JSONObject result = new JSONObject((String) DartMessenger.decodeEnvelope(answer));
            assertEquals("CAMERA_NO_PERMISSION", result.getJSONObject("exception").getString("code"));
        }
    }

    @Test
    public void finalFailuresEndTheCheckWithTheirError() throws Exception {
        server.coreConfig.put("normalTimeoutMs", 1000);
        // With maxRetries 1, the single timeout ends the check with PROCESSING_FAILED instead of
        // showing the retry screen.
        timedOut("{\"skipStep\":[\"ONBOARDING_STEP\"],\"maxRetries\":1}");
        assertEquals("PROCESSING_FAILED", result().getJSONObject("exception").getString("code"));
        LivenessCaptureActivity activity = start(SKIP_ONBOARDING);
        open(activity);
        // The server is closed after the core has started, so the call made at the timeout fails
        // with API_CALL_FAILED. The 1000 ms timeout set at the start of the method still applies.
        server.close();
        timeUp(activity);
        assertEquals("API_CALL_FAILED", result().getJSONObject("exception").getString("code"));
    }
}

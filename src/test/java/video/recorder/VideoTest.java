/*
 * Tests VideoRecorder in two ways. The first drives a whole liveness session: a local FaceServer
 * takes the upload, CameraRig opens and feeds the camera fragment, and calls through the
 * EngineHost messenger set the service URL, listen on the video stream and start liveness. The
 * launched LivenessCaptureActivity is then fed frames and closed, and the session's result is read
 * as the first envelope the messenger received on that stream. The other two tests skip the
 * session and build a recorder by hand with startedRecorder. Its Robolectric shadow encoder
 * records every input buffer, so these tests can check the bytes encodeFrame queues and that
 * encodeFrame does not wait when no input buffer is free.
 */
package video.recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import app.camera.Camera2Fragment;
import app.camera.CameraRig;
import app.camera.ShadowCameraImage;

import com.ralnevio.facesdk.FaceCaptureActivity;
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
import org.robolectric.shadows.ShadowMediaCodec;

import server.FaceServer;

import java.util.ArrayList;
import java.util.List;

/** A liveness session's video, started from the Dart side through the face plugin, and the frames its recorder encodes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraImage.class)
public class VideoTest {
    @Test
    public void theRecordedFramesAreEncodedAndUploadedWhenTheSessionEnds() throws Exception {
        // The server is closed in the finally block, so a failed assertion or a timeout in await
        // still releases it.
        FaceServer server = new FaceServer();
        try {
            CameraRig.install();
            DartMessenger dart = new EngineHost(RuntimeEnvironment.getApplication()).dartExecutor.binaryMessenger;
            // The URL is set before startLiveness, so the session's upload goes to this local
            // server, whose reply must carry success true.
            ResultListenerTest.call(dart, "setServiceUrl", new JSONObject().put("url", server.url()));
            // The stream is listened to before the session starts; the first envelope received on
            // it is read below as the upload result.
            dart.invokeMethod(ResultListener.VIDEO_STREAM, "listen", null);
            // The reply callback does nothing: the outcome is read from the video stream instead.
            dart.invokeMethod(ResultListener.CHANNEL, "startLiveness",
                    new JSONObject().put("skipStep", new JSONArray().put("ONBOARDING_STEP")).toString(), envelope -> { });
            // startLiveness starts an activity. Its intent is taken from the shadow application
            // and used to build LivenessCaptureActivity through a full setup().
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            LivenessCaptureActivity activity = Robolectric.buildActivity(LivenessCaptureActivity.class, intent).setup().get();
            Camera2Fragment camera = activity.cameraFragment;
            CameraRig.open(camera);
            // One frame is fed first, and only once the activity has its recorder are ten more
            // fed, so that these ten can reach the encoder.
            CameraRig.feed(camera, 1);
            CameraRig.await(() -> activity.videoRecorder != null);
            CameraRig.feed(camera, 10);

            // Closing the activity ends the session; the test then waits until the stream has
            // received something.
            activity.uiFragment.closeButton.performClick();
            CameraRig.await(() -> !dart.received(ResultListener.VIDEO_STREAM).isEmpty());
            JSONObject uploaded = new JSONObject((String) DartMessenger.decodeEnvelope(dart.received(ResultListener.VIDEO_STREAM).get(0)));
            assertTrue(uploaded.getBoolean("success"));
            assertEquals(4, activity.videoRecorder.state);
            // A count above zero shows that at least one of the fed frames went through the
            // encoder.
            assertTrue(activity.videoRecorder.encodedCount > 0);
        } finally {
            server.close();
        }
    }

    /** Each 4:2:0 format gets its own layout of a 4x2 NV21 frame's chroma (V 1, U 2, V 3, U 4). */
    @Test
    public void framesReachTheEncoderInTheLayoutOfTheirColorFormat() throws Exception {
        List<byte[]> received = new ArrayList<>();
        VideoRecorder recorder = startedRecorder(received);
        // A 4x2 frame has 8 luma bytes, and at 4:2:0 it has 2x1 chroma positions, each with a V
        // and a U byte, which makes 4 chroma bytes and 12 in all.
        byte[] nv21 = {16, 16, 16, 16, 16, 16, 16, 16, 1, 2, 3, 4};
        // Each call gets its own clone of nv21, so a conversion done on one frame's bytes cannot
        // change the next frame's input.
        recorder.encodeFrame(new FrameData(nv21.clone(), 0L, 0, false, 4, 2, 20));
        recorder.encodeFrame(new FrameData(nv21.clone(), 0L, 0, false, 4, 2, 39));
        recorder.encodeFrame(new FrameData(nv21.clone(), 0L, 0, false, 4, 2, 0x7f420888));
        // Packed planar: the U plane, then the V plane. Packed semi-planar: UV pairs, and so flexible.
        assertArrayEquals(new byte[] {16, 16, 16, 16, 16, 16, 16, 16, 2, 4, 1, 3}, received.get(0));
        // Each V,U pair is swapped into U,V, so 1,2,3,4 becomes 2,1,4,3.
        assertArrayEquals(new byte[] {16, 16, 16, 16, 16, 16, 16, 16, 2, 1, 4, 3}, received.get(1));
        assertArrayEquals(received.get(1), received.get(2));
    }

    @Test
    public void aFrameWithNoFreeInputBufferIsSkippedAndEncodingGoesOn() throws Exception {
        VideoRecorder recorder = startedRecorder(new ArrayList<>());
        // The encoder is busy: every input buffer is taken.
        while (recorder.encoder.dequeueInputBuffer(0L) >= 0) {
        }
        // encodeFrame runs on its own daemon thread. If it waited forever for an input buffer,
        // join would still return after its timeout, and the daemon flag would not keep the JVM
        // alive.
        Thread encode = new Thread(() -> recorder.encodeFrame(new FrameData(new byte[12], 0L, 0, false, 4, 2, 21)));
        encode.setDaemon(true);
        encode.start();
        encode.join(2000L);
        // Within 2000 ms the thread must have returned, which means the frame was dropped rather
        // than waited on.
        assertFalse(encode.isAlive());
    }

    /** A recorder as a session's start leaves it, its encoder handing each input it gets to received. */
    private static VideoRecorder startedRecorder(List<byte[]> received) throws Exception {
        // The shadow encoder copies each queued input into received and passes the same bytes
        // through as output. Its buffers are 64 bytes each, room for a 12-byte 4x2 frame.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> {
            byte[] bytes = new byte[in.remaining()];
            in.get(bytes);
            received.add(bytes);
            out.put(bytes);
        }));
        FaceCaptureActivity activity = Robolectric.buildActivity(FaceCaptureActivity.class).get();
        // The activity is built without setup(); here it gives the recorder its files directory
        // for the output path.
        VideoRecorder recorder = new VideoRecorder(activity, activity.getFilesDir() + "/FaceVideo", false);
        recorder.isRunning = true;
        recorder.bufferInfo = new MediaCodec.BufferInfo();
        recorder.encoder = MediaCodec.createEncoderByType("video/avc");
        recorder.encoder.configure(MediaFormat.createVideoFormat("video/avc", 2, 4), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The codec must be configured and started before dequeueInputBuffer can hand out input
        // buffers, which both encodeFrame and the busy loop in the third test rely on.
        recorder.encoder.start();
        recorder.muxer = new MediaMuxer(recorder.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        return recorder;
    }
}

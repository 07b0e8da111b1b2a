/*
 * Drives the liveness flow end to end and checks that a new theme restyles the screen already on
 * display. The test starts the engine, sends the local FaceServer's URL and a startLiveness call
 * over the method channel, then builds the activity from the intent that call started. It then
 * posts a ThemeResolver into the controller's UI state, idles the main looper, and reads colors
 * and drawables back from the onboarding layout and the camera UI fragment.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageButton;

import app.camera.CameraRig;
import app.camera.ShadowCameraImage;
import app.capture.ScreenComponent;
import app.capture.ScreenStyleKey;
import app.liveness.AppServices;
import app.liveness.ui.NotificationUiFragment;
import app.theme.ThemeResolver;

import com.ralnevio.facesdk.LivenessCaptureActivity;

import engine.DartMessenger;
import engine.EngineHost;

import lantato.ResultListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.FaceServer;

/** The theme observers of the liveness screen: kind 21 styles the onboarding, kind 22 the camera UI's buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraImage.class)
public class CallbackDispatcherThemeTest {
    @Test
    public void aNewThemeRestylesTheOnboardingAndTheCameraButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The camera rig is installed before any liveness call so the activity finds a camera when
        // it is set up.
        CameraRig.install();
        // try-with-resources closes the server even when an assertion fails.
        try (FaceServer server = new FaceServer()) {
            DartMessenger dart = new EngineHost(app).dartExecutor.binaryMessenger;
            // The service URL is sent before startLiveness so the flow talks to the local server.
            // Both replies are ignored.
            dart.invokeMethod(ResultListener.CHANNEL, "setServiceUrl", new JSONObject().put("url", server.url()).toString(), envelope -> { });
            dart.invokeMethod(ResultListener.CHANNEL, "startLiveness", "{}", envelope -> { });
            // startLiveness does not open the screen directly. It starts an activity, and that
            // intent is passed to buildActivity so its extras reach the activity.
            Intent intent = shadowOf(app).getNextStartedActivity();
            // setup() runs create, start and resume, so the view binding and the camera UI
            // fragment exist before the theme changes.
            LivenessCaptureActivity activity = Robolectric.buildActivity(LivenessCaptureActivity.class, intent).setup().get();

            ThemeResolver theme = new ThemeResolver();
            // Colors are full-alpha ARGB, so they compare exactly against getColor and
            // getCurrentTextColor.
            theme.resourceOverrides.put(ScreenStyleKey.ONBOARDING_SCREEN_BACKGROUND, 0xFF112233);
            theme.resourceOverrides.put(ScreenStyleKey.ONBOARDING_SCREEN_MESSAGE_LABEL_TEXT, 0xFF445566);
            Drawable close = new ColorDrawable(Color.RED);
            theme.imageOverrides.put(ScreenComponent.CAMERA_SCREEN_CLOSE_BUTTON, close);
            AppServices.getInstance().getController().getUiStateData().setValue(theme);
            // Idling the main looper runs any work the observers posted before the assertions read
            // the views.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(0xFF112233, ((ColorDrawable) activity.viewBinding.startLayout.root.getBackground()).getColor());
            assertEquals(0xFF445566, activity.viewBinding.startLayout.cameraLevelLabel.getCurrentTextColor());
            NotificationUiFragment cameraUi = activity.uiFragment;
            // The fragment keeps the same ThemeResolver instance, not a copy.
            assertSame(theme, cameraUi.uiStyle);
            assertSame(close, ((ImageButton) cameraUi.closeButton).getDrawable());
        }
    }
}

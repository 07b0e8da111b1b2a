/*
 * Drives the face capture screen through the Dart channel. A messenger from a headless engine host
 * invokes startFaceCapture, and Robolectric builds the activity from the intent that call started.
 * The tests then either push a theme into the shared controller's UI state or send customization
 * JSON through the result listener and read the views it changes. CameraRig must be installed
 * before the screen opens, and opened and fed before the screen reacts to the theme.
 */
package app.liveness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.widget.TextView;

import app.camera.CameraRig;
import app.camera.ShadowCameraImage;
import app.capture.ScreenStyleKey;
import app.theme.ThemeResolver;

import com.IxleVio.Attendance.R;
import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.view.FaceAreaView;

import engine.DartMessenger;
import engine.EngineHost;

import lantato.ResultListener;
import lantato.ResultListenerTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraImage.class)
public class SessionObserverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every call these tests make on this messenger goes to the handlers set up by this engine
     * host.
     */
    private final DartMessenger dart = new EngineHost(app).dartExecutor.binaryMessenger;

    /** The face capture screen as the Dart side's startFaceCapture opens it. */
    private FaceCaptureActivity screen() {
        // Installed before the launch so it is in place when the activity's camera fragment is
        // created.
        CameraRig.install();
        // The reply is ignored; only the activity intent matters, which the next line takes from
        // the application's shadow.
        dart.invokeMethod(ResultListener.CHANNEL, "startFaceCapture", "{}", envelope -> { });
        // setup takes the activity through create, start and resume, so its view binding is ready.
        return Robolectric.buildActivity(FaceCaptureActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theThemeColoursTheOvalBorderAndSectors() {
        FaceCaptureActivity activity = screen();
        // The screen observes the controller's theme once its camera gives the first frame.
        CameraRig.open(activity.cameraFragment);
        CameraRig.feed(activity.cameraFragment, 1);
        ThemeResolver theme = new ThemeResolver();
        theme.resourceOverrides.put(ScreenStyleKey.CAMERA_SCREEN_STROKE_ACTIVE, Color.GREEN);
        // Only the active stroke key is overridden, so the default border and the sectors must
        // still take the app's own colour resources.
        AppServices.getInstance().getController().getUiStateData().setValue(theme);

        FaceAreaView faceArea = activity.viewBinding.faceOverlayLayout;
        assertEquals(Color.GREEN, faceArea.activeBorderColor);
        assertEquals(activity.getColor(R.color.facesdk_neutral), faceArea.defaultBorderColor);
        assertEquals(activity.getColor(R.color.facesdk_accent), faceArea.sectorColor);
    }

    @Test
    public void theCustomizationJsonBuildsTheLayerAndNullClearsIt() throws Exception {
        FaceCaptureActivity activity = screen();
        // A label object carrying text and alpha becomes the layer's first child, a TextView
        // showing that text.
        ResultListenerTest.call(dart, "setCustomization", new JSONObject("{\"objects\":[{\"label\":{\"text\":\"Hello\",\"alpha\":1}}]}"));
        assertEquals("Hello", ((TextView) activity.viewBinding.uiCustomizationLayout.getChildAt(0)).getText().toString());

        // An empty object has no objects list, and the layer is then left with no children at all.
        ResultListenerTest.call(dart, "setCustomization", new JSONObject());
        assertEquals(0, activity.viewBinding.uiCustomizationLayout.getChildCount());
    }
}

package app.liveness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import app.camera.CameraRig;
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

@RunWith(RobolectricTestRunner.class)
public class SessionObserverTest {

    /** Without the camera permission the screen stops after binding its views: all the theme needs. */
    private static FaceCaptureActivity screen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceCaptureActivity.class)
                .putExtra("PermissionGranted", false);
        return Robolectric.buildActivity(FaceCaptureActivity.class, intent).create().get();
    }

    @Test
    public void theThemeColoursTheOvalBorderAndSectors() {
        FaceCaptureActivity activity = screen();
        ThemeResolver theme = new ThemeResolver();
        theme.resourceOverrides.put(ScreenStyleKey.CAMERA_SCREEN_STROKE_ACTIVE, Color.GREEN);
        new SessionObserver(activity, 0).onChanged(theme);

        FaceAreaView faceArea = activity.viewBinding.faceOverlayLayout;
        assertEquals(Color.GREEN, faceArea.activeBorderColor);
        assertEquals(activity.getColor(R.color.facesdk_neutral), faceArea.defaultBorderColor);
        assertEquals(activity.getColor(R.color.facesdk_accent), faceArea.sectorColor);
    }

    @Test
    public void theCustomizationJsonBuildsTheLayerAndNullClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraRig.install();
        DartMessenger dart = new EngineHost(app).engine.apiClient;
        dart.invokeMethod(ResultListener.CHANNEL, "startFaceCapture", "{}", envelope -> { });
        FaceCaptureActivity activity = Robolectric.buildActivity(FaceCaptureActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ResultListenerTest.call(dart, "setCustomization", new JSONObject("{\"objects\":[{\"label\":{\"text\":\"Hello\",\"alpha\":1}}]}"));
        assertEquals("Hello", ((TextView) activity.viewBinding.uiCustomizationLayout.getChildAt(0)).getText().toString());

        ResultListenerTest.call(dart, "setCustomization", new JSONObject());
        assertEquals(0, activity.viewBinding.uiCustomizationLayout.getChildCount());
    }
}

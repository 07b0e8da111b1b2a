package app.liveness.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.capture.ScreenStyleKey;
import app.theme.ThemeResolver;

import com.IxleVio.Attendance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultUiFragmentTest {

    @Test
    public void theHintLabelFollowsTheLightStateAndTheThemesBackground() {
        DefaultUiFragment fragment = ProcessingFragmentTest.show(new DefaultUiFragment(), R.id.uiFrameLayout);
        FragmentActivity activity = fragment.getActivity();

        fragment.applyTheme(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getColor(R.color.facesdk_light), fragment.notificationTextView.getCurrentTextColor());
        assertEquals(R.drawable.facesdk_notification_view_background_dark,
                shadowOf(fragment.notificationTextView.getBackground()).getCreatedFromResId());

        ThemeResolver theme = new ThemeResolver();
        theme.resourceOverrides.put(ScreenStyleKey.CAMERA_SCREEN_BACK_HINT_LABEL_BACKGROUND, R.drawable.facesdk_ic_success);
        fragment.uiStyle = theme;
        fragment.applyTheme(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getColor(R.color.facesdk_dark), fragment.notificationTextView.getCurrentTextColor());
        assertEquals(R.drawable.facesdk_ic_success, shadowOf(fragment.notificationTextView.getBackground()).getCreatedFromResId());
    }
}

package app.theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import app.capture.ScreenStyleKey;

import com.IxleVio.Attendance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeResolverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void aColourComesFromTheOverrideResourceOrValueElseTheDefault() {
        ThemeResolver theme = new ThemeResolver();
        assertEquals(res.getColor(R.color.facesdk_accent, null), theme.getColor(ScreenStyleKey.PROCESSING_SCREEN_PROGRESS, res));

        theme.resourceOverrides.put(ScreenStyleKey.PROCESSING_SCREEN_PROGRESS, R.color.facesdk_neutral);
        theme.resourceOverrides.put(ScreenStyleKey.RETRY_SCREEN_BACKGROUND, Color.MAGENTA);
        assertEquals(res.getColor(R.color.facesdk_neutral, null), theme.getColor(ScreenStyleKey.PROCESSING_SCREEN_PROGRESS, res));
        assertEquals(Color.MAGENTA, theme.getColor(ScreenStyleKey.RETRY_SCREEN_BACKGROUND, res));
    }
}

/*
 * Checks DefaultUiFragment's theming and toolbar, hosted through ProcessingFragmentTest.show. The
 * flag to applyTheme picks the light or dark hint styling, and an override in uiStyle takes
 * precedence for the hint background. onCameraSwap switches the light button's icon. Icons are
 * compared by opaque-pixel masks, since the toolbar's tint flattens their colours and only their
 * shapes tell them apart.
 */
package app.liveness.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import app.capture.ScreenStyleKey;
import app.theme.ThemeResolver;

import com.IxleVio.Attendance.R;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultUiFragmentTest {

    @Test
    public void theHintLabelFollowsTheLightStateAndTheThemesBackground() {
        DefaultUiFragment fragment = ProcessingFragmentTest.show(new DefaultUiFragment(), R.id.uiFrameLayout);
        FragmentActivity activity = fragment.getActivity();

        // The looper is idled after each applyTheme so any styling it posts has run before the
        // colours are read.
        fragment.applyTheme(true);
        shadowOf(Looper.getMainLooper()).idle();
        // With true the text takes the light colour over the dark notification background.
        assertEquals(activity.getColor(R.color.facesdk_light), fragment.notificationTextView.getCurrentTextColor());
        assertEquals(R.drawable.facesdk_notification_view_background_dark,
                shadowOf(fragment.notificationTextView.getBackground()).getCreatedFromResId());

        ThemeResolver theme = new ThemeResolver();
        theme.resourceOverrides.put(ScreenStyleKey.CAMERA_SCREEN_BACK_HINT_LABEL_BACKGROUND, R.drawable.facesdk_ic_success);
        // The override is set on the fragment's own uiStyle, not on the shared controller, and the
        // next applyTheme reads it from there.
        fragment.uiStyle = theme;
        // With false the text turns dark, and the background now comes from the override instead
        // of the default drawable.
        fragment.applyTheme(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getColor(R.color.facesdk_dark), fragment.notificationTextView.getCurrentTextColor());
        assertEquals(R.drawable.facesdk_ic_success, shadowOf(fragment.notificationTextView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theTintedToolbarIconsAndTheLightsStatesKeepShapesOfTheirOwn() throws IOException {
        DefaultUiFragment fragment = ProcessingFragmentTest.show(new DefaultUiFragment(), R.id.uiFrameLayout);
        fragment.applyTheme(true);
        String close = shape(fragment, fragment.exitButton);
        String swap = shape(fragment, fragment.swapCameraButton);
        // Swapping with true and then false puts the light button's two icons on it in turn.
        fragment.onCameraSwap(true);
        String lightOn = shape(fragment, fragment.lightToggleButton);
        fragment.onCameraSwap(false);
        String lightOff = shape(fragment, fragment.lightToggleButton);
        // Four entries in the set mean no two of the four icons share a silhouette; any duplicate
        // would shrink it.
        assertEquals(4, new HashSet<>(Arrays.asList(close, swap, lightOn, lightOff)).size());
    }

    @Test
    public void theLightButtonOfAFragmentWithoutItsListenerDoesNothing() {
        // Its host is no UiListener, so there is no light state to invert: the click only logs.
        DefaultUiFragment fragment = ProcessingFragmentTest.show(new DefaultUiFragment(), R.id.uiFrameLayout);
        ImageButton light = (ImageButton) fragment.lightToggleButton;
        int icon = shadowOf(light.getDrawable()).getCreatedFromResId();
        // The drawable's resource id must be the same before and after the click.
        light.performClick();
        assertEquals(icon, shadowOf(light.getDrawable()).getCreatedFromResId());
    }

    /** The silhouette of a button's icon: all that the toolbar's SRC_ATOP tint leaves of it. */
    private static String shape(DefaultUiFragment fragment, Object button) throws IOException {
        // The shadow gives the resource the drawable came from, and ImageIO decodes that raw
        // resource again to reach per-pixel alpha.
        int id = shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId();
        BufferedImage icon = ImageIO.read(fragment.getResources().openRawResource(id));
        StringBuilder mask = new StringBuilder();
        for (int y = 0; y < icon.getHeight(); y++) {
            for (int x = 0; x < icon.getWidth(); x++) {
                // The top byte of the ARGB value is alpha, and above 127 counts as filled:
                // 0x80FFFFFF has alpha 128 and gives '#', while 0x7F000000 gives '.'.
                mask.append(icon.getRGB(x, y) >>> 24 > 127 ? '#' : '.');
            }
        }
        return mask.toString();
    }
}

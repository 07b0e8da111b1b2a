/*
 * Supplies the show helper that the UI fragment tests share, and checks that ProcessingFragment
 * follows the controller's theme only until its binding is done. show builds an empty activity
 * with a container, commits the fragment into it and idles the main looper, so the fragment's
 * views exist on return. setTheme publishes a ThemeResolver with a processing-background override
 * through the shared controller's LiveData.
 */
package app.liveness.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.capture.ScreenStyleKey;
import app.liveness.AppServices;
import app.theme.ThemeResolver;

import com.IxleVio.Attendance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessingFragmentTest {

    /** Shows the fragment in an activity's container of the given id, as the capture screens do. */
    static <T extends Fragment> T show(T fragment, int containerId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container takes the requested id so the add transaction below can place the fragment
        // in it.
        container.setId(containerId);
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment, null).commit();
        // commit is asynchronous; idling runs the transaction and the fragment's view creation
        // before the fragment is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void setTheme(int processingBackground) {
        ThemeResolver theme = new ThemeResolver();
        theme.resourceOverrides.put(ScreenStyleKey.PROCESSING_SCREEN_BACKGROUND, processingBackground);
        AppServices.getInstance().getController().getUiStateData().setValue(theme);
    }

    @Test
    public void theThemeStylesThePanesUntilTheListenersAreRemoved() {
        ProcessingFragment fragment = show(new ProcessingFragment(), R.id.uiCustomLayout);
        // The override is given a colour, and the pane shows it as a ColorDrawable of that colour.
        setTheme(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) fragment.processingBackground.getBackground()).getColor());

        // After onBindDone the fragment stops following theme updates, so the later BLUE theme
        // never reaches the pane and RED remains.
        fragment.onBindDone();
        setTheme(Color.BLUE);
        assertEquals(Color.RED, ((ColorDrawable) fragment.processingBackground.getBackground()).getColor());
    }
}

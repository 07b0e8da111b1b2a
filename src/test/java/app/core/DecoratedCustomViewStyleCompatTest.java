/*
 * Checks that applying DecoratedCustomViewStyleCompat sets the platform DecoratedCustomViewStyle
 * on the wrapped Notification.Builder, which build records under EXTRA_TEMPLATE. It also checks
 * that getClassName reports the androidx compat class name, which differs from the platform class
 * name.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecoratedCustomViewStyleCompatTest {
    @Test
    public void setsThePlatformDecoratedStyleAndReportsItsClassName() {
        NotificationBuilderCompat builder = new NotificationBuilderCompat(
                new Notification.Builder(RuntimeEnvironment.getApplication(), "location_channel"));
        DecoratedCustomViewStyleCompat style = new DecoratedCustomViewStyleCompat();
        style.apply(builder);
        Notification notification = builder.platformBuilder.build();
        assertEquals(Notification.DecoratedCustomViewStyle.class.getName(),
                notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("androidx.core.app.NotificationCompat$DecoratedCustomViewStyle", style.getClassName());
    }
}

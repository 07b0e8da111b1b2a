// Stand-in for appcompat's Toolbar as its menu click path reads it: its menu host (R) and its item-click
// listener (T).
package androidx.appcompat.widget;

import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class Toolbar {
    public final MenuHost R = new MenuHost();
    public j4_2 T;

    /** androidx.core's MenuHostHelper: the menu providers added to the toolbar. */
    public static final class MenuHost {
        public final List<MenuItem.OnMenuItemClickListener> providers = new ArrayList<>();

        /** Whether a provider handled the item. */
        public boolean a(MenuItem item) {
            for (MenuItem.OnMenuItemClickListener provider : providers) {
                if (provider.onMenuItemClick(item)) {
                    return true;
                }
            }
            return false;
        }
    }
}

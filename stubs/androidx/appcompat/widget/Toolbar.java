// Stand-in for appcompat's Toolbar as its menu click path reads it: its menu host and its item-click
// listener.
package androidx.appcompat.widget;

import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain object here; appcompat's Toolbar extends ViewGroup.
 */
public class Toolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public OnMenuItemClickListener mOnMenuItemClickListener;

    /** androidx.core's MenuHostHelper: the menu providers added to the toolbar. */
    public static final class MenuHostHelper {
        public final List<MenuItem.OnMenuItemClickListener> providers = new ArrayList<>();

        /** Whether a provider handled the item. */
        public boolean onMenuItemSelected(MenuItem item) {
            for (MenuItem.OnMenuItemClickListener provider : providers) {
                if (provider.onMenuItemClick(item)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A listener type only. */
    public interface OnMenuItemClickListener {
    }
}

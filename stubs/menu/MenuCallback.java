// Stand-in for appcompat's MenuBuilder.Callback.
package menu;

import android.view.MenuItem;

import app.menu.MenuBuilder;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuChanged(MenuBuilder menu);
}

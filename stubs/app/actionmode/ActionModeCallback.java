// Stand-in for appcompat's ActionMode.Callback: the support action mode's callbacks.
package app.actionmode;

import android.view.MenuItem;

import app.menu.MenuBuilder;

public interface ActionModeCallback {
    boolean onCreateActionMode2(ActionMode2 mode, MenuBuilder menu);

    boolean onPrepareActionMode2(ActionMode2 mode, MenuBuilder menu);

    boolean onActionItemClicked2(ActionMode2 mode, MenuItem item);

    void onDestroyActionMode2(ActionMode2 mode);
}

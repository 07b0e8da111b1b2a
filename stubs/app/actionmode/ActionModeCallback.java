// Stand-in for appcompat's ActionMode.Callback: the support action mode's callbacks.
package app.actionmode;

import android.view.MenuItem;

import app.menu.MenuBuilder;

public interface ActionModeCallback {
    boolean onCreateActionMode(ActionMode2 mode, MenuBuilder menu);

    boolean onPrepareActionMode(ActionMode2 mode, MenuBuilder menu);

    boolean onActionItemClicked(ActionMode2 mode, MenuItem item);

    void onDestroyActionMode(ActionMode2 mode);
}

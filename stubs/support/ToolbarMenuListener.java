// Stand-in for the Toolbar item-click listener of appcompat's ToolbarActionBar: items go to the window's callback.
package support;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ActionBar actionBar;

    public ToolbarMenuListener(Window.Callback windowCallback) {
        actionBar = new ActionBar(windowCallback);
    }

    /** The ToolbarActionBar, with the window's callback. */
    public static final class ActionBar {
        public final Window.Callback windowCallback;

        ActionBar(Window.Callback windowCallback) {
            this.windowCallback = windowCallback;
        }
    }
}

// Stand-in for appcompat's ActionMode (the support action mode that SupportActionModeWrapper wraps).
package app.actionmode;

import android.view.MenuInflater;
import android.view.View;

import app.menu.MenuBuilder;

public interface ActionMode2 {
    void setTitle(CharSequence title);

    void setTitle(int resId);

    void setSubtitle(CharSequence subtitle);

    void setSubtitle(int resId);

    void setCustomView(View view);

    void invalidate();

    void finish();

    /**
     * This returns a MenuBuilder, where appcompat's ActionMode returns a Menu.
     */
    MenuBuilder getMenu();

    CharSequence getTitle();

    CharSequence getSubtitle();

    View getCustomView();

    MenuInflater getMenuInflater();
}

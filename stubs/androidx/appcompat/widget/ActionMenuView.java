// Stand-in for appcompat's ActionMenuView as its menu-builder callback reads it: the menu callback it hands on
// to and its item-click listener.
package androidx.appcompat.widget;

import menu.MenuCallback;

/**
 * A plain object here; appcompat's extends LinearLayoutCompat.
 */
public class ActionMenuView {
    public MenuCallback mMenuBuilderCallback;
    public OnMenuItemClickListener mOnMenuItemClickListener;

    /** A listener type only. */
    public interface OnMenuItemClickListener {
    }
}

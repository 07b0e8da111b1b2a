/*
 * Looks up a view id anywhere below a root view, so a binding can find views nested in any child
 * but never matches the root's own id.
 */
package util;

import android.view.View;
import android.view.ViewGroup;

/** The view-binding lookup of the capture screen's views. */
public final class Utils {
    private Utils() {
    }

    /** The first view with the id below one of the root's children; the root itself is not matched. */
    public static View findChildViewById(View root, int id) {
        // A plain View has no children, so it can never match.
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        // Children are tried in index order, and findViewById searches each child's whole subtree
        // including the child itself, so the first child whose subtree holds the id wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}

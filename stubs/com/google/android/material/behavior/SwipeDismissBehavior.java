// Stand-in for Material's SwipeDismissBehavior as its dismiss action reads it: the swipe direction and
// whether a view may be dismissed.
package com.google.android.material.behavior;

import android.view.View;

/**
 * swipeDirection starts at 0 (start to end) in this stub, unlike Material, whose default is any
 * direction.
 */
public class SwipeDismissBehavior {
    /** SWIPE_DIRECTION_START_TO_END 0, END_TO_START 1, ANY 2. */
    public int swipeDirection;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}

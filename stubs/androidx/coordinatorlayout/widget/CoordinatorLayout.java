// Stand-in for androidx's CoordinatorLayout as its insets listener uses it: the last insets and whether the
// status-bar background is drawn.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import viewsupport.WindowInsets;

public class CoordinatorLayout extends ViewGroup {
    public WindowInsets mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child is put at 0,0 at its measured size, while androidx places children by
        // behaviors, gravity and margins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}

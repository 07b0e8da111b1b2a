// Stand-in for CoordinatorLayout.LayoutParams: a child's layout params with its behaviour.
package layout;

import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}

// Stand-in for androidx.core's AccessibilityViewCommand (here the swipe-dismiss action).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean swipeDismiss(View view);
}

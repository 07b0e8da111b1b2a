// Stand-in for androidx.core's OnApplyWindowInsetsListener.
package view;

import android.view.View;

public interface WindowInsetsListener {
    InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets);
}

// Stand-in for androidx.core's WindowInsetsCompat: hands on to the platform's WindowInsets (same type masks).
package view;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.InsetValues;

public final class InsetsSnapshot {
    public final WindowInsets insets;

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues getInsets(int typeMask) {
        Insets value = insets.getInsets(typeMask);
        return new InsetValues(value.left, value.top, value.right, value.bottom);
    }

    public int getBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }
}

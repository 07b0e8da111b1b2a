// Stand-in for appcompat's API 29 view helper: keeps the system's forced dark theme off a view, so
// the capture screen keeps its own colours.
package androidx.appcompat.widget;

import android.view.View;

public final class o1_2 {
    private o1_2() {
    }

    public static void m(View view) {
        view.setForceDarkAllowed(false);
    }
}

// Stand-in for the shrinker's merged static helpers (Kotlin's string concatenation, an outlined null check,
// androidx.fragment's Operation.State.applyState).
package android.support.v4.media;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.d2_2;

public final class a_2 {
    private a_2() {
    }

    /** Intrinsics.stringPlus. */
    public static String t(String first, String second) {
        return first + second;
    }

    /** Outlined null check: throws NullPointerException for null. */
    public static void s(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** StringBuilder concatenation: appends both strings and returns the text. */
    public static String k(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Operation.State.applyState: removes the view, or shows it in the container, or hides it. */
    public static void a(d2_2.State state, View view, ViewGroup container) {
        switch (state) {
            case REMOVED:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return;
            case VISIBLE:
                if (view.getParent() == null) {
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                return;
            case GONE:
                view.setVisibility(View.GONE);
                return;
            default:
                view.setVisibility(View.INVISIBLE);
        }
    }
}

// Stand-in for androidx.core's ViewCompat.performReceiveContent: gives the content to the view and returns what it left.
package app.view;

import android.view.ContentInfo;
import android.view.View;

public final class ContentInserter {
    private ContentInserter() {
    }

    /** On API 31+ the view's receive-content listener takes it; below, no receiver takes anything. */
    public static Object performReceiveContent(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        // Below API 31 nothing is consumed, unlike ViewCompat, which offers it to compat
        // listeners.
        return payload;
    }
}

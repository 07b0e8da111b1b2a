// Stand-in for androidx's RecyclerView.ItemDecoration.
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class d1_2 {
    /** onDrawOver: draws over the items; nothing by default. */
    public void b(Canvas canvas, RecyclerView parent) {
    }
}

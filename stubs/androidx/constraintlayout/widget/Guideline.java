// Stand-in for androidx.constraintlayout's Guideline: an invisible line of a ConstraintLayout at a
// fraction of its width (vertical) or height, or at a fixed offset from its start or end.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
    public boolean vertical;
    public float percent = -1f;
    public int begin = -1;
    public int end = -1;

    public Guideline(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** The line's offset in a layout of the given size along its axis. */
    int position(int size) {
        if (percent >= 0) return (int) (percent * size);
        if (begin >= 0) return begin;
        return end >= 0 ? size - end : 0;
    }
}

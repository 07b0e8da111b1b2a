// Stand-in for androidx.constraintlayout's ConstraintLayout: lays each child out by the sides that a
// ConstraintSet tied to the parent, a guideline or another child, with margins; a 0 size
// between two ties fills the space between them. On an axis with no tie a child sits as in a
// FrameLayout (layout_gravity).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout here. The library's ConstraintLayout extends ViewGroup and puts a child with
 * no constraints at the top left rather than by layout_gravity.
 */
public class ConstraintLayout extends FrameLayout {
    public static final int PARENT_ID = 0;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The set is applied once by ConstraintSet.applyTo; none is kept for later layout passes. */
    public void setConstraintSet(ConstraintSet set) {
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || !lp.isTied()) continue;
            int spanX = span(lp, 6, 7, width) - lp.leftMargin - lp.rightMargin;
            int spanY = span(lp, 3, 4, height) - lp.topMargin - lp.bottomMargin;
            child.measure(childSpec(lp.width, spanX, width, lp.leftMargin + lp.rightMargin),
                    childSpec(lp.height, spanY, height, lp.topMargin + lp.bottomMargin));
        }
    }

    private static int childSpec(int size, int span, int parent, int margins) {
        if (size == 0 && span >= 0) return MeasureSpec.makeMeasureSpec(span, MeasureSpec.EXACTLY);
        if (size == LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(Math.max(0, parent - margins), MeasureSpec.EXACTLY);
        if (size > 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(Math.max(0, parent - margins), MeasureSpec.AT_MOST);
    }

    /** The room between the two tied sides, or -1 unless both are tied. */
    private int span(LayoutParams lp, int from, int to, int size) {
        if (lp.targets[from] == LayoutParams.UNSET || lp.targets[to] == LayoutParams.UNSET) return -1;
        return anchor(lp, to, size) - anchor(lp, from, size);
    }

    /** Where a tied side's target lies along its axis. */
    private int anchor(LayoutParams lp, int side, int size) {
        int target = lp.targets[side];
        boolean endSide = lp.targetSides[side] == 4 || lp.targetSides[side] == 7;
        if (target == PARENT_ID || target == getId()) return endSide ? size : 0;
        View view = findViewById(target);
        if (view instanceof Guideline) {
            Guideline guide = (Guideline) view;
            return guide.position(size);
        }
        if (view == null) return 0;
        boolean horizontal = side == 6 || side == 7;
        if (horizontal) return endSide ? view.getRight() : view.getLeft();
        return endSide ? view.getBottom() : view.getTop();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || !lp.isTied()) continue;
            int left = place(lp, 6, 7, width, child.getMeasuredWidth(), lp.leftMargin, lp.rightMargin, child.getLeft());
            int top = place(lp, 3, 4, height, child.getMeasuredHeight(), lp.topMargin, lp.bottomMargin, child.getTop());
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /** Both sides tied: centred between them; one side: against it; none: where FrameLayout put it. */
    private int place(LayoutParams lp, int from, int to, int size, int measured, int startMargin, int endMargin, int untied) {
        boolean hasFrom = lp.targets[from] != LayoutParams.UNSET;
        boolean hasTo = lp.targets[to] != LayoutParams.UNSET;
        if (hasFrom && hasTo) {
            int start = anchor(lp, from, size) + startMargin;
            int end = anchor(lp, to, size) - endMargin;
            return start + (end - start - measured) / 2;
        }
        if (hasTo) return anchor(lp, to, size) - endMargin - measured;
        if (hasFrom) return anchor(lp, from, size) + startMargin;
        return untied;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof FrameLayout.LayoutParams) return new LayoutParams((FrameLayout.LayoutParams) p);
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p.width, p.height);
    }

    /**
     * Extends FrameLayout.LayoutParams here, unlike the library's, which extends
     * ViewGroup.MarginLayoutParams and has no gravity.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public static final int UNSET = Integer.MIN_VALUE;
        /** Per side (3 top, 4 bottom, 6 start, 7 end): the id it is tied to, and that target's side. */
        public final int[] targets = {UNSET, UNSET, UNSET, UNSET, UNSET, UNSET, UNSET, UNSET};
        public final int[] targetSides = new int[8];

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
        }

        boolean isTied() {
            for (int target : targets) {
                if (target != UNSET) return true;
            }
            return false;
        }
    }
}

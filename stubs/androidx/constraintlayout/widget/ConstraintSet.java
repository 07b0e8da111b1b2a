// Stand-in for androidx.constraintlayout's ConstraintSet: clone records a layout's ties, connect ties a
// side of one view to a side of another (0 = the parent), get gives a view's constraint (guideline
// fields in its layout), applyTo applies them all, adding the guidelines that the layout lacks.
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ConstraintSet {
    public static final int UNSET = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int START = 6;
    public static final int END = 7;

    private final HashMap<Integer, Constraint> constraints = new HashMap<>();

    /** Records the ties and guidelines that the layout's children hold now. */
    public void clone(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // A child with no id is skipped here; the library's clone throws a RuntimeException
            // for it.
            if (child.getId() == View.NO_ID) continue;
            Constraint constraint = get(child.getId());
            if (child instanceof Guideline) {
                Guideline guide = (Guideline) child;
                constraint.layout.mIsGuideline = true;
                constraint.layout.orientation = guide.vertical ? VERTICAL : HORIZONTAL;
                constraint.layout.guidePercent = guide.percent;
                constraint.layout.guideBegin = guide.begin;
                constraint.layout.guideEnd = guide.end;
            } else if (child.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) child.getLayoutParams();
                System.arraycopy(lp.targets, 0, constraint.targets, 0, 8);
                System.arraycopy(lp.targetSides, 0, constraint.targetSides, 0, 8);
                constraint.margins[TOP] = lp.topMargin;
                constraint.margins[BOTTOM] = lp.bottomMargin;
                constraint.margins[START] = lp.leftMargin;
                constraint.margins[END] = lp.rightMargin;
            }
        }
    }

    /** connect with no margin. */
    public void connect(int id, int side, int targetId, int targetSide) {
        connect(id, side, targetId, targetSide, 0);
    }

    /** Ties side (TOP, BOTTOM, START or END) of id to targetSide of targetId. */
    public void connect(int id, int side, int targetId, int targetSide, int margin) {
        Constraint constraint = get(id);
        constraint.targets[side] = targetId;
        constraint.targetSides[side] = targetSide;
        constraint.margins[side] = margin;
    }

    /** The constraint of a view id, made empty on first use. */
    public Constraint get(int id) {
        Constraint constraint = constraints.get(id);
        if (constraint == null) {
            constraint = new Constraint();
            constraints.put(id, constraint);
        }
        return constraint;
    }

    /** Ties each recorded child as recorded; a guideline missing from the layout is added. */
    public void applyTo(ConstraintLayout layout) {
        for (Map.Entry<Integer, Constraint> entry : constraints.entrySet()) {
            Constraint constraint = entry.getValue();
            View view = layout.findViewById(entry.getKey());
            if (constraint.layout.mIsGuideline) {
                Guideline guide = view instanceof Guideline ? (Guideline) view : new Guideline(layout.getContext());
                guide.vertical = constraint.layout.orientation == VERTICAL;
                guide.percent = constraint.layout.guidePercent;
                guide.begin = constraint.layout.guideBegin;
                guide.end = constraint.layout.guideEnd;
                if (view == null) {
                    guide.setId(entry.getKey());
                    layout.addView(guide);
                }
            } else if (view != null) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                System.arraycopy(constraint.targets, 0, lp.targets, 0, 8);
                System.arraycopy(constraint.targetSides, 0, lp.targetSides, 0, 8);
                lp.topMargin = constraint.margins[TOP];
                lp.bottomMargin = constraint.margins[BOTTOM];
                lp.leftMargin = constraint.margins[START];
                lp.rightMargin = constraint.margins[END];
                view.setLayoutParams(lp);
            }
        }
        layout.requestLayout();
    }

    /** One view's ties; layout holds the guideline fields. */
    public static final class Constraint {
        public final Layout layout = new Layout();
        final int[] targets = new int[8];

        Constraint() {
            java.util.Arrays.fill(targets, ConstraintLayout.LayoutParams.UNSET);
        }
        final int[] targetSides = new int[8];
        final int[] margins = new int[8];
    }

    /** A guideline's fields: orientation VERTICAL or HORIZONTAL, its fraction, begin and end offsets. */
    public static final class Layout {
        public boolean mIsGuideline;
        public int orientation;
        public float guidePercent = -1f;
        public int guideBegin = -1;
        public int guideEnd = -1;
    }
}

// Stand-in for androidx.constraintlayout's ConstraintSet: b clones a layout's ties, c/d tie a side
// of one view to a side of another (0 = the parent), g gives a view's constraint (guideline fields
// in d), a applies them all, adding the guidelines that the layout lacks.
package a0;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.HashMap;
import java.util.Map;

public final class n_2 {
    private final HashMap<Integer, Constraint> constraints = new HashMap<>();

    /** clone: records the ties and guidelines that the layout's children hold now. */
    public void b(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() == View.NO_ID) continue;
            Constraint constraint = g(child.getId());
            if (child instanceof Guideline) {
                Guideline guide = (Guideline) child;
                constraint.d.a = true;
                constraint.d.B = guide.vertical ? 1 : 0;
                constraint.d.f = guide.percent;
                constraint.d.d = guide.begin;
                constraint.d.e = guide.end;
            } else if (child.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) child.getLayoutParams();
                System.arraycopy(lp.targets, 0, constraint.targets, 0, 8);
                System.arraycopy(lp.targetSides, 0, constraint.targetSides, 0, 8);
                constraint.margins[3] = lp.topMargin;
                constraint.margins[4] = lp.bottomMargin;
                constraint.margins[6] = lp.leftMargin;
                constraint.margins[7] = lp.rightMargin;
            }
        }
    }

    /** connect with no margin. */
    public void c(int id, int side, int targetId, int targetSide) {
        d(id, side, targetId, targetSide, 0);
    }

    /** connect: ties side (3 top, 4 bottom, 6 start, 7 end) of id to targetSide of targetId. */
    public void d(int id, int side, int targetId, int targetSide, int margin) {
        Constraint constraint = g(id);
        constraint.targets[side] = targetId;
        constraint.targetSides[side] = targetSide;
        constraint.margins[side] = margin;
    }

    /** The constraint of a view id, made empty on first use. */
    public Constraint g(int id) {
        Constraint constraint = constraints.get(id);
        if (constraint == null) {
            constraint = new Constraint();
            constraints.put(id, constraint);
        }
        return constraint;
    }

    /** applyTo: ties each recorded child as recorded; a guideline missing from the layout is added. */
    public void a(ConstraintLayout layout) {
        for (Map.Entry<Integer, Constraint> entry : constraints.entrySet()) {
            Constraint constraint = entry.getValue();
            View view = layout.findViewById(entry.getKey());
            if (constraint.d.a) {
                Guideline guide = view instanceof Guideline ? (Guideline) view : new Guideline(layout.getContext());
                guide.vertical = constraint.d.B == 1;
                guide.percent = constraint.d.f;
                guide.begin = constraint.d.d;
                guide.end = constraint.d.e;
                if (view == null) {
                    guide.setId(entry.getKey());
                    layout.addView(guide);
                }
            } else if (view != null) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                System.arraycopy(constraint.targets, 0, lp.targets, 0, 8);
                System.arraycopy(constraint.targetSides, 0, lp.targetSides, 0, 8);
                lp.topMargin = constraint.margins[3];
                lp.bottomMargin = constraint.margins[4];
                lp.leftMargin = constraint.margins[6];
                lp.rightMargin = constraint.margins[7];
                view.setLayoutParams(lp);
            }
        }
        layout.requestLayout();
    }

    /** One view's ties; d holds the guideline fields. */
    public static final class Constraint {
        public final Layout d = new Layout();
        final int[] targets = new int[8];

        Constraint() {
            java.util.Arrays.fill(targets, ConstraintLayout.LayoutParams.UNSET);
        }
        final int[] targetSides = new int[8];
        final int[] margins = new int[8];
    }

    /** a: is a guideline, B: 1 vertical / 0 horizontal, f: fraction, d: begin, e: end offset. */
    public static final class Layout {
        public boolean a;
        public int B;
        public float f = -1f;
        public int d = -1;
        public int e = -1;
    }
}

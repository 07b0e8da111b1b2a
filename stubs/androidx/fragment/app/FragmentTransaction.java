// Stand-in for androidx.fragment.app.FragmentTransaction: the add and replace operations that run
// together once committed.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;

    final List<Op> ops = new ArrayList<>();

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, OP_ADD);
        return this;
    }

    /** Removes the fragments in the container, then adds this one. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        // A zero container id is accepted here, while androidx throws IllegalArgumentException.
        doAddOp(containerViewId, fragment, tag, OP_REPLACE);
        return this;
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // A fragment's tag may change here, while androidx throws if the new tag differs.
        ops.add(new Op(opcmd, containerViewId, fragment, tag));
    }

    public abstract int commit();

    public abstract int commitAllowingStateLoss();

    static final class Op {
        final int cmd;
        final int containerId;
        final Fragment fragment;
        final String tag;

        Op(int cmd, int containerId, Fragment fragment, String tag) {
            this.cmd = cmd;
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
        }
    }
}

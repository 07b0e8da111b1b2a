// Stand-in for androidx.fragment's SpecialEffectsController: the operations running on one container.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class f2_2 {
    /** The running operations. */
    public final List<d2_2> b = new ArrayList<>();

    /** An operation completed: it no longer runs. */
    public void a(d2_2 operation) {
        b.remove(operation);
    }
}

// Stand-in for androidx.fragment's SpecialEffectsController: the operations running on one container.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class SpecialEffectsController {
    public final List<d2_2> runningOperations = new ArrayList<>();

    /** An operation completed: it no longer runs. */
    public void a(d2_2 operation) {
        runningOperations.remove(operation);
    }
}

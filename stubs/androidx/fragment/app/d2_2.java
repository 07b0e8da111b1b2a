// Stand-in for androidx.fragment's SpecialEffectsController.Operation: a fragment and the state its view ends in.
package androidx.fragment.app;

public class d2_2 {
    /** SpecialEffectsController.Operation.State. */
    public enum State {
        REMOVED,
        VISIBLE,
        GONE,
        INVISIBLE
    }

    /** The final state. */
    public final State a;
    public final Fragment fragment;

    public d2_2(State finalState, Fragment fragment) {
        this.a = finalState;
        this.fragment = fragment;
    }
}

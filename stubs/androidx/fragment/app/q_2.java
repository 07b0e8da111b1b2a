// Stand-in for androidx.fragment's DefaultSpecialEffectsController.TransitionInfo: one operation of a transition.
package androidx.fragment.app;

public class q_2 {
    /** The operation. */
    public final d2_2 a;

    public q_2(d2_2 operation) {
        this.a = operation;
    }
}

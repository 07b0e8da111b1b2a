// Stand-in for androidx.fragment's DefaultSpecialEffectsController.TransitionEffect: the transition infos it ends.
package androidx.fragment.app;

import java.util.List;

public class p_2 {
    /** The transition infos. */
    public final List<q_2> c;

    public p_2(List<q_2> transitionInfos) {
        this.c = transitionInfos;
    }
}

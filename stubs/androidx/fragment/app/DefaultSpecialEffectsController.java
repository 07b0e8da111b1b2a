// Stand-in for androidx.fragment's DefaultSpecialEffectsController, with its TransitionEffect (the transition
// infos it ends) and TransitionInfo (one operation of a transition).
package androidx.fragment.app;

import java.util.List;

public class DefaultSpecialEffectsController extends SpecialEffectsController {
    public static class TransitionEffect {
        public final List<TransitionInfo> transitionInfos;

        public TransitionEffect(List<TransitionInfo> transitionInfos) {
            this.transitionInfos = transitionInfos;
        }
    }

    public static class TransitionInfo {
        public final Operation operation;

        public TransitionInfo(Operation operation) {
            this.operation = operation;
        }
    }
}

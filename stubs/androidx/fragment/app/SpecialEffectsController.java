// Stand-in for androidx.fragment's SpecialEffectsController: the operations running on one container, each an
// Operation (a fragment and the state its view ends in).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SpecialEffectsController {
    public final List<Operation> runningOperations = new ArrayList<>();

    /** An operation completed: it no longer runs. */
    public void a(Operation operation) {
        runningOperations.remove(operation);
    }

    public static class Operation {
        public enum State {
            REMOVED,
            VISIBLE,
            GONE,
            INVISIBLE;

            /** Removes the view, or shows it in the container, or hides it. */
            public void applyState(View view, ViewGroup container) {
                switch (this) {
                    case REMOVED:
                        if (view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        return;
                    case VISIBLE:
                        if (view.getParent() == null) {
                            container.addView(view);
                        }
                        view.setVisibility(View.VISIBLE);
                        return;
                    case GONE:
                        view.setVisibility(View.GONE);
                        return;
                    default:
                        view.setVisibility(View.INVISIBLE);
                }
            }
        }

        public final State finalState;
        public final Fragment fragment;

        public Operation(State finalState, Fragment fragment) {
            this.finalState = finalState;
            this.fragment = fragment;
        }
    }
}

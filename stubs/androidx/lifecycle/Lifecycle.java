// Stand-in for androidx.lifecycle's Lifecycle and LifecycleRegistry: the state of one owner, and the
// listeners (LiveData's observers) told of each change.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    private State state = State.INITIALIZED;
    private final List<Runnable> listeners = new ArrayList<>();

    public State getCurrentState() {
        return state;
    }

    /** Moves to the state and tells every listener; a listener may remove itself. */
    public void setCurrentState(State next) {
        // Any change of state is allowed here. androidx checks that it runs on the main thread,
        // and it throws on a move from INITIALIZED to DESTROYED.
        if (state == next) return;
        state = next;
        for (Runnable listener : new ArrayList<>(listeners)) listener.run();
    }

    void addListener(Runnable listener) {
        listeners.add(listener);
    }

    void removeListener(Runnable listener) {
        listeners.remove(listener);
    }
}

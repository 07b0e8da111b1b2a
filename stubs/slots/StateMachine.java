// Stand-in for kotlinx-coroutines' AbstractSharedFlowSlot.
package slots;

import continuation.Continuation2;

public abstract class StateMachine {
    public abstract boolean tryClaim(StateNode owner);

    public abstract Continuation2[] release(StateNode owner);
}

// Stand-in for kotlinx-coroutines' StateFlowImpl as its slots see it: the shared flow whose collect is `resume`.
package coroutines;

import continuation.Continuation2;
import slots.StateNode;

public abstract class SuspendOwner extends StateNode {
    public abstract Object resume(Object collector, Continuation2 continuation);
}

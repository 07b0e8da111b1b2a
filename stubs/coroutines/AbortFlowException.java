// Stand-in for kotlinx-coroutines' AbortFlowException: stops a flow on behalf of its owner collector.
package coroutines;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final Object owner;

    /**
     * The stack trace is always filled here, unlike kotlinx-coroutines, which leaves it empty
     * outside debug mode.
     */
    public AbortFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}

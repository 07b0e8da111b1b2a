// Stand-in for kotlinx-coroutines' AbortFlowException: stops a flow on behalf of its owner collector.
package db;

import java.util.concurrent.CancellationException;

public final class a_2 extends CancellationException {
    public final Object owner;

    public a_2(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}

// Stand-in for Kotlin's SuspendLambda under its shrunk name: a suspend lambda's frame, handing on to
// the stdlib's ContinuationImpl.
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendLambda extends ContinuationImpl {
    /**
     * arity is dropped here, unlike Kotlin's SuspendLambda, which keeps it for getArity.
     */
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
    }
}

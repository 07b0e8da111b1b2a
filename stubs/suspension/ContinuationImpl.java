// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl under its shrunk name, handing on to it.
package suspension;

import continuation.Continuation2;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation2 {
    public ContinuationImpl(Continuation2 completion) {
        super(completion);
    }
}

/*
 * Continuation frame for the suspending PredicateCollector.emit. On resumption it records the
 * result, flags label, and calls emit again with itself as the continuation.
 */
package coroutines;

import continuation.Continuation2;
import suspension.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public PredicateCollector owner;
   public Object continuation;
   public Object result;
   public int label;
   public final PredicateCollector parent;

   public SuspendContinuation(PredicateCollector parent, Continuation2 completion) {
      super(completion);
      this.parent = parent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed frame; the lower bits keep the step number.
      this.label |= Integer.MIN_VALUE;
      return this.parent.emit(null, this);
   }
}

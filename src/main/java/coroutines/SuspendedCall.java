/*
 * Continuation frame for a suspending call to y_2.first. Its fields keep the scope, collector and
 * dispatcher across suspension. On resumption it records the result, flags label, and re-enters
 * y_2.first with itself as the continuation.
 */
package coroutines;

import com.google.android.gms.common.internal.y_2;
import continuation.Continuation2;
import suspension.ContinuationImpl;
import scopes.ScopeHost;
import dispatchers.DispatcherHolder;

public final class SuspendedCall extends ContinuationImpl {
   public ScopeHost scope;
   public PredicateCollector owner;
   public DispatcherHolder dispatcher;
   public Object result;
   public int label;

   public SuspendedCall(Continuation2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this frame as resumed; the lower bits still hold the step to continue
      // from.
      this.label |= Integer.MIN_VALUE;
      // Both leading arguments are null, so only this frame is passed back in.
      return y_2.first(null, null, this);
   }
}

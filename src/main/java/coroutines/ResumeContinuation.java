/*
 * Continuation frame for the suspending SuspendOwner.resume. Its fields keep the call's locals
 * across suspension. On resumption it stores the incoming result, flags label, and re-enters
 * resume with itself as the continuation.
 */
package coroutines;

import continuation.Continuation2;
import suspension.ContinuationImpl;
import shared.CoroutineScope;

public final class ResumeContinuation extends ContinuationImpl {
   public SuspendOwner owner;
   public Result callbackHandler;
   public SuspendState state;
   public CoroutineScope scope;
   public Object continuation;
   public Object result;
   public int label;
   public final SuspendOwner parent;

   public ResumeContinuation(SuspendOwner parent, Continuation2 completion) {
      super(completion);
      this.parent = parent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the frame as resumed, while the lower bits still hold the step
      // number.
      this.label |= Integer.MIN_VALUE;
      // Passes null for the first argument; only this frame carries information back in.
      return this.parent.resume(null, this);
   }
}

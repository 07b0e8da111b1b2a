/*
 * Slot state for a SuspendOwner. tryClaim marks an empty slot as claimed and returns true, and
 * release empties it again. The volatile _state field is accessed only through a shared field
 * updater.
 */
package coroutines;

import com.google.android.gms.common.internal.y_2;
import slots.StateMachine;
import slots.StateNode;
import continuation.Continuation2;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import mapper.ApiMapper;

public final class SuspendState extends StateMachine {
   /**
    * The updater finds the field by its name "_state", so renaming the field makes class
    * initialization fail.
    */
   public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SuspendState.class, Object.class, "_state");
   private volatile Object _state;

   @Override
   public final boolean tryClaim(StateNode node) {
      SuspendOwner owner = (SuspendOwner)node;
      AtomicReferenceFieldUpdater updater = stateUpdater;
      // A slot holding any value, claimed or not, is refused, and it stays unchanged.
      if (updater.get(this) != null) {
         return false;
      } else {
         updater.set(this, ApiMapper.CLAIMED);
         return true;
      }
   }

   @Override
   public final Continuation2[] release(StateNode node) {
      SuspendOwner owner = (SuspendOwner)node;
      // Clearing to null makes the slot claimable again by the next tryClaim.
      stateUpdater.set(this, null);
      // Returns the shared empty array, so releasing never resumes any continuation.
      return y_2.EMPTY_RESUMES;
   }
}

/*
 * Result whose completion always throws the stored failure unchanged, ignoring the value and
 * continuation arguments. sneakyThrow lets checked exceptions escape without being declared.
 */
package coroutines;

import continuation.Continuation2;

public final class FailedResult implements Result {
   public final Throwable failure;

   public FailedResult(Throwable failure) {
      this.failure = failure;
   }

   @Override
   public final Object complete(Object value, Continuation2 continuation) {
      try {
         // A null failure makes this throw NullPointerException instead.
         throw this.failure;
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the outer throw only lets the method end without a return
         // value.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

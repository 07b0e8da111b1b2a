/*
 * Holds finishActivity, the one action BaseRecordActivity's stop receiver listens for.
 */
package app.camera;

import java.util.HashSet;

public final class StopActionSet extends HashSet<String> {
   public StopActionSet() {
      super();
      this.add("finishActivity");
   }

}

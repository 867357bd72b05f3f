/*
 * Suspending action that waits for the duration read from its configuration map.
 */
package app.seldevel.action;

import java.util.Map;

import kotlin.Unit;

import app.actions.SuspendingAction;
import app.coroutines.CoroutineLauncher;
import app.util6.HorizontalDivider;

public final class DelayAction implements SuspendingAction {
   public final int duration;

   public DelayAction(Map config) {
      // When this lookup returns null, the duration stays at 0.
      Integer value = HorizontalDivider.getIntOrNull("duration", config);
      int durationValue;
      if(value != null) {
         durationValue = value.intValue();
      } else {
         durationValue = 0;
      }

      this.duration = durationValue;
   }

   @Override
   public final Object execute(nx.c_2 continuation) {
      Object result = CoroutineLauncher.delay(this.duration, continuation);
      // Returns the suspension marker when delay suspended, so the caller resumes later; any other
      // result becomes Unit.
      Object suspended = mx.a.COROUTINE_SUSPENDED;
      if(result != suspended) {
         result = Unit.INSTANCE;
      }

      return result == suspended?result:Unit.INSTANCE;
   }
}

/*
 * Binds a fixed index to a one-argument callback: invoking it boxes index as an Integer, passes it
 * to action, and returns Unit whatever action returns.
 */
package ui.controls2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectIndexAction implements Function0 {
   public final Function1 action;
   public final int index;

   public SelectIndexAction(Function1 action, int index) {
      this.action = action;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Integer boxedIndex = this.index;
      this.action.invoke(boxedIndex);
      return Unit.INSTANCE;
   }
}

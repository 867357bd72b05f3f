/*
 * Replays a stored boolean into NavControllerHelper.render. The stored changedFlags with bit 1 set
 * pass through updateChangedFlags, and the changed argument given at invocation is unboxed and
 * ignored.
 */
package ui.wrappers;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.NavControllerHelper;

public final class FlagLambda implements Function2 {
   public final boolean flag;
   public final int changedFlags;

   /**
    * changedFlags comes first and the boolean second.
    */
   public FlagLambda(int changedFlags, boolean flag) {
      this.flag = flag;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ((Number)changedArg).intValue();
      NavControllerHelper.render(ComposeHelpers.updateChangedFlags(this.changedFlags | 1), (Composer)composerArg, this.flag);
      return Unit.INSTANCE;
   }
}

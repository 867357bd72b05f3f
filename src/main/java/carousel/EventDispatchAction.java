/*
 * Zero-argument callback that sends a fixed event to the view model's onEvent: PrimaryAction when
 * kind is 0, and CollectionItem otherwise.
 */
package carousel;

import app.renvato.CollectionItem;
import app.renvato.CaldeLixLanderViewModel;
import app.renvato.PrimaryAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatchAction implements Function0 {

   public final int kind;
   public final CaldeLixLanderViewModel target;

   public EventDispatchAction(CaldeLixLanderViewModel viewModel, int i) {
      this.kind = i;
      target = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.target.onEvent(PrimaryAction.INSTANCE);
            return Unit.INSTANCE;
         // Every kind other than 0 lands here, including negative values.
         default:
            this.target.onEvent(CollectionItem.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}

/*
 * Defers a call to the view model's onAction until invoke() runs, passing one of two mapper
 * singletons chosen by mode. invoke() always returns Unit, so the object fits a no-argument Kotlin
 * callback.
 */
package app.async.dispatch;

import app.ui.renew.AuthorDomainMapper;
import app.ui.renew.DomainMapper;
import app.ui.renew.RenewSubscriptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingAction implements Function0 {
   // Selects which action invoke() passes to the target.
   public final int mode;
   public final RenewSubscriptionViewModel target;

   public SwitchingAction(RenewSubscriptionViewModel target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   public final Object invoke() {
      switch (this.mode) {
         case 0:
            this.target.onAction(DomainMapper.INSTANCE);
            return Unit.INSTANCE;
         // Every mode other than 0, not only 1, lands here and passes AuthorDomainMapper.
         default:
            this.target.onAction(AuthorDomainMapper.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}

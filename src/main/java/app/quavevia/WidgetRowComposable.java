/*
 * Passes a QuaveViaData and an ActionSource to QuaveViaComposables. Kind 0 calls WidgetRowContent,
 * and any other kind calls WidgetSectionContent. The constructor does not store its flags
 * argument.
 */
package app.quavevia;

import actions.ActionSource;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetRowComposable implements Function2 {
   public final int kind;
   public final QuaveViaData data;
   public final ActionSource source;

   public WidgetRowComposable(QuaveViaData data, ActionSource source, int flags, int kind) {
      this.kind = kind;
      this.data = data;
      this.source = source;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      switch (kind) {
         case 0: {
            // The callee receives updateChangedFlags(1), whatever change mask invoke was given.
            int changed = ComposeHelpers.updateChangedFlags(1);
            QuaveViaComposables.WidgetRowContent(this.data, this.source, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = ComposeHelpers.updateChangedFlags(1);
            QuaveViaComposables.WidgetSectionContent(this.data, this.source, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}

/*
 * Passes a QuaveViaItem2, a size and an Intent to one of two QuaveViaComposables functions. Kind 0
 * calls WidgetImage and kind 1 calls SectionImage, both with the same argument order. The
 * constructor's parameter order picks the kind: (item, size, intent) gives 0 and (item, intent,
 * size) gives 1. Neither constructor stores flags.
 */
package app.quavevia;

import android.content.Intent;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntentLaunchComposable implements Function2 {
   public final int kind;
   public final QuaveViaItem2 item;
   public final float size;
   public final Intent intent;

   public IntentLaunchComposable(QuaveViaItem2 item, float size, Intent intent, int flags) {
      this.kind = 0;
      this.item = item;
      this.size = size;
      this.intent = intent;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      switch (kind) {
         case 0: {
            // The incoming change mask is unboxed and discarded; each callee receives
            // updateChangedFlags(1) instead.
            int changed = ComposeHelpers.updateChangedFlags(1);
            QuaveViaComposables.WidgetImage(this.size, changed, this.intent, composer, this.item);
            return Unit.INSTANCE;
         }
         default: {
            int changed = ComposeHelpers.updateChangedFlags(1);
            QuaveViaComposables.SectionImage(this.size, changed, this.intent, composer, this.item);
            return Unit.INSTANCE;
         }
      }
   }

   public IntentLaunchComposable(QuaveViaItem2 item, Intent intent, float size, int flags) {
      this.kind = 1;
      this.item = item;
      this.intent = intent;
      this.size = size;
   }
}

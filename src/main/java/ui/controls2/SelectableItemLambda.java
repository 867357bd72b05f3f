/*
 * Replays a stored label, click handler, enabled and selected state into one of two composables,
 * and the constructor used decides which. The constructor taking the label first sets variant 0,
 * which calls SelectableItems.SelectableItem. The one taking the click handler first sets variant
 * 1, which calls FaqComposables.render.
 */
package ui.controls2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import faq.ui.FaqComposables;

public final class SelectableItemLambda implements Function2 {
   // Selects which composable this lambda forwards to
   public final int variant;
   public final String label;
   public final Function0 onClick;
   public final boolean enabled;
   public final boolean selected;

   /**
    * changedFlags is accepted but not stored; invoke derives its flags from constants instead.
    */
   public SelectableItemLambda(String label, Function0 onClick, boolean enabled, boolean selected, int changedFlags) {
      this.variant = 0;
      this.label = label;
      this.onClick = onClick;
      this.enabled = enabled;
      this.selected = selected;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // 24577 is 24576 with bit 1 added; 24576 is the base value ItemListContent passes for
            // a row, here run through updateChangedFlags.
            SelectableItems.SelectableItem(ComposeHelpers.updateChangedFlags(24577), composer, this.label, this.onClick, this.enabled, this.selected);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // FaqComposables receives flags derived from the constant 1 alone.
            FaqComposables.render(ComposeHelpers.updateChangedFlags(1), composer, this.label, this.onClick, this.enabled, this.selected);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Takes the same parameters as the other constructor with the first two swapped, and this order
    * selects variant 1.
    */
   public SelectableItemLambda(Function0 onClick, String label, boolean enabled, boolean selected, int changedFlags) {
      this.variant = 1;
      this.onClick = onClick;
      this.label = label;
      this.enabled = enabled;
      this.selected = selected;
   }
}

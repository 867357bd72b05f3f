/*
 * Adapts stored chip arguments to a two-argument composable callback. When invoked with a Composer
 * and a changed value, it forwards the stored label, click handler, enabled and selected states
 * and modifier to one of two composables, chosen by variant.
 */
package ui.controls2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.ui.motion.PlayerButtons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ChipLambda implements Function2 {
   // Selects which composable this lambda forwards to
   public final int variant;
   public final String label;
   public final Function0 onClick;
   public final boolean enabled;
   public final boolean selected;
   public final Modifier modifier;
   public final int changedFlags;

   public ChipLambda(String label, Function0 onClick, boolean enabled, boolean selected, Modifier modifier, int changedFlags, int variant) {
      this.variant = variant;
      this.label = label;
      this.onClick = onClick;
      this.enabled = enabled;
      this.selected = selected;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Variant 0 goes to Sheet.Chip. Any other value, such as 1 or -1, falls to the default
      // branch and PlayerButtons.render.
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // The caller's changed argument is unboxed, which requires a Number, and then ignored.
            // The flags come from the stored changedFlags with bit 1 set, so for changedFlags 6
            // the helper receives 6 | 1 = 7.
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            Sheet.Chip(this.label, this.onClick, this.enabled, this.selected, this.modifier, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Same flag derivation as the first branch, so both targets see identical flags for
            // the same stored changedFlags.
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            PlayerButtons.render(this.label, this.onClick, this.enabled, this.selected, this.modifier, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}

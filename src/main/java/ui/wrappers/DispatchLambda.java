/*
 * Replays one stored argument set (modifier, size, platform, padding, text, color filter and
 * color) into one of three composables picked by variant. Variant 0 calls PlayerContext.render, 1
 * calls ComposeUtils.render, and any other value calls SortRenderer.render. Each branch unboxes
 * and ignores the changed argument, passes flags from updateChangedFlags(1), and forwards the
 * stored defaultFlags.
 */
package ui.wrappers;

import platform.Platform;

import layout.Padding;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import di.factories.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose7.PlayerContext;

import androidx.compose.ui.Modifier;

import utils.ComposeUtils;

import sorting.SortRenderer;

public final class DispatchLambda implements Function2 {
   // Selects which composable this lambda forwards to
   public final int variant;
   public final Modifier modifier;
   public final float size;
   public final Platform platform;
   public final Padding padding;
   public final String text;
   public final ColorFilter colorFilter;
   public final long color;
   public final int defaultFlags;

   /**
    * variant is the last argument, after defaultFlags. The changedFlags argument is accepted but
    * not stored.
    */
   public DispatchLambda(Modifier modifier, float size, Platform platform, Padding padding, String text, ColorFilter colorFilter, long color, int changedFlags, int defaultFlags, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.size = size;
      this.platform = platform;
      this.padding = padding;
      this.text = text;
      this.colorFilter = colorFilter;
      this.color = color;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Any variant other than 0 or 1, such as 2 or -5, lands in the default branch.
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Every branch derives flags from the same constant, so the three targets differ only
            // in which render method receives the identical arguments.
            int flags = ComposeHelpers.updateChangedFlags(1);
            PlayerContext.render(this.modifier, this.size, this.platform, this.padding, this.text, this.colorFilter, this.color, composer, flags, this.defaultFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = ComposeHelpers.updateChangedFlags(1);
            ComposeUtils.render(this.modifier, this.size, this.platform, this.padding, this.text, this.colorFilter, this.color, composer, flags, this.defaultFlags);
            return Unit.INSTANCE;
         }
         // Being the default, this branch also covers values that no caller shown sets, so adding
         // a new variant number means adding a case above it.
         default: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = ComposeHelpers.updateChangedFlags(1);
            SortRenderer.render(this.modifier, this.size, this.platform, this.padding, this.text, this.colorFilter, this.color, composer, flags, this.defaultFlags);
            return Unit.INSTANCE;
         }
      }
   }
}

/*
 * Replays a stored modifier, size, platform, padding, text, color filter and color into
 * ViewHelper.MoreOptionsButton each time it is invoked with a Composer. The changed argument is
 * unboxed and ignored. Flags are the stored changedFlags with bit 1 set, passed through
 * updateChangedFlags, and defaultFlags is forwarded unchanged.
 */
package ui.wrappers;

import platform.Platform;

import layout.Padding;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import di.factories.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.android.context.ViewHelper;

import androidx.compose.ui.Modifier;

public final class RowLambda implements Function2 {
   public final Modifier modifier;
   public final float size;
   public final Platform platform;
   public final Padding padding;
   public final String text;
   public final ColorFilter colorFilter;
   public final long color;
   public final int changedFlags;
   public final int defaultFlags;

   public RowLambda(Modifier modifier, float size, Platform platform, Padding padding, String text, ColorFilter colorFilter, long color, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.size = size;
      this.platform = platform;
      this.padding = padding;
      this.text = text;
      this.colorFilter = colorFilter;
      this.color = color;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // For changedFlags 48 the helper receives 49, the same value GridLambda uses as a fixed
      // constant; for 0 it receives 1.
      int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
      ViewHelper.MoreOptionsButton(this.modifier, this.size, this.platform, this.padding, this.text, this.colorFilter, this.color, composer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}

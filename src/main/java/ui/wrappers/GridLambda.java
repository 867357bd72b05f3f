/*
 * Replays a stored modifier, size, platform, padding, color filter and color into
 * ContentType.render when invoked with a Composer, after unboxing and ignoring the changed
 * argument. Flags come from updateChangedFlags applied to a constant, and the constructor's
 * changedFlags is not stored.
 */
package ui.wrappers;

import platform.Platform;

import layout.Padding;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import di.factories.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.android.context.ContentType;

import androidx.compose.ui.Modifier;

public final class GridLambda implements Function2 {
   public final Modifier modifier;
   public final float size;
   public final Platform platform;
   public final Padding padding;
   public final ColorFilter colorFilter;
   public final long color;

   public GridLambda(Modifier modifier, float size, Platform platform, Padding padding, ColorFilter colorFilter, long color, int changedFlags) {
      this.modifier = modifier;
      this.size = size;
      this.platform = platform;
      this.padding = padding;
      this.colorFilter = colorFilter;
      this.color = color;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // 49 is 48 | 1, so bit 1 is set just as in the changedFlags | 1 used by the other wrappers,
      // here with 48 fixed in place of a stored value.
      ContentType.render(this.modifier, this.size, this.platform, this.padding, this.colorFilter, this.color, composer, ComposeHelpers.updateChangedFlags(49));
      return Unit.INSTANCE;
   }
}

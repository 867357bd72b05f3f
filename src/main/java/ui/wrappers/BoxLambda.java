/*
 * Replays a stored modifier, size, platform, padding, color filter and color into
 * BellSoundResolver.render when invoked with a Composer. The changed argument is unboxed and
 * ignored. Flags come from updateChangedFlags(1); the constructor's changedFlags argument is not
 * kept, while defaultFlags is kept and forwarded unchanged.
 */
package ui.wrappers;

import platform.Platform;

import layout.Padding;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import di.factories.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose7.BellSoundResolver;

import androidx.compose.ui.Modifier;

public final class BoxLambda implements Function2 {
   public final Modifier modifier;
   public final float size;
   public final Platform platform;
   public final Padding padding;
   public final ColorFilter colorFilter;
   public final long color;
   public final int defaultFlags;

   public BoxLambda(Modifier modifier, float size, Platform platform, Padding padding, ColorFilter colorFilter, long color, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.size = size;
      this.platform = platform;
      this.padding = padding;
      this.colorFilter = colorFilter;
      this.color = color;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The constant 1 has only bit 1 set, matching the changedFlags | 1 used by the other
      // wrappers when changedFlags is 0.
      int flags = ComposeHelpers.updateChangedFlags(1);
      BellSoundResolver.render(this.modifier, this.size, this.platform, this.padding, this.colorFilter, this.color, composer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}

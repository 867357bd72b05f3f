/*
 * Replays stored arguments (a DomainMapper, modifier, text, size, platform, padding, collection
 * item, color filter and color) into QualifierFactory.render when invoked with a Composer. The
 * changed argument given at invocation is unboxed and ignored. Flags are the stored changedFlags
 * with bit 1 set, run through updateChangedFlags, and defaultFlags is forwarded unchanged.
 */
package ui.wrappers;

import platform.Platform;

import layout.Padding;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import di.factories.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import collection.CollectionItem;

import androidx.compose.ui.Modifier;

import mapping.DomainMapper;

import app.ui.compose7.QualifierFactory;

public final class ScreenContentLambda implements Function2 {
   public final DomainMapper mapper;
   public final Modifier modifier;
   public final String text;
   public final float size;
   public final Platform platform;
   public final Padding padding;
   public final CollectionItem item;
   public final ColorFilter colorFilter;
   public final long color;
   public final int changedFlags;
   public final int defaultFlags;

   public ScreenContentLambda(DomainMapper mapper, Modifier modifier, String text, float size, Platform platform, Padding padding, CollectionItem item, ColorFilter colorFilter, long color, int changedFlags, int defaultFlags) {
      this.mapper = mapper;
      this.modifier = modifier;
      this.text = text;
      this.size = size;
      this.platform = platform;
      this.padding = padding;
      this.item = item;
      this.colorFilter = colorFilter;
      this.color = color;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Setting bit 1 keeps every other bit of changedFlags: 0 becomes 1, 6 becomes 7, and a value
      // that already has bit 1, such as 7, stays 7.
      int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
      QualifierFactory.render(this.mapper, this.modifier, this.text, this.size, this.platform, this.padding, this.item, this.colorFilter, this.color, composer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}

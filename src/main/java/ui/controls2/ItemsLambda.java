/*
 * Captures the arguments of Sheet.Items (modifier, selection callback, selected index, color,
 * duration formatter and item list) and replays them when invoked with a Composer. The changed
 * value given at invocation is unboxed and ignored. The stored changedFlags with bit 1 set pass
 * through ComposeHelpers.updateChangedFlags, and defaultFlags is forwarded unchanged.
 */
package ui.controls2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ItemsLambda implements Function2 {
   public final Modifier modifier;
   public final Function1 onSelect;
   public final int selectedIndex;
   public final long color;
   public final DurationFormatter formatter;
   public final List items;
   public final int changedFlags;
   public final int defaultFlags;

   public ItemsLambda(Modifier modifier, Function1 onSelect, int selectedIndex, long color, DurationFormatter formatter, List items, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.onSelect = onSelect;
      this.selectedIndex = selectedIndex;
      this.color = color;
      this.formatter = formatter;
      this.items = items;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // For changedFlags 0 the helper receives 1, and for 48 it receives 49; all other bits of
      // changedFlags are kept.
      Sheet.Items(this.modifier, this.onSelect, this.selectedIndex, this.color, this.formatter, this.items, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
      return Unit.INSTANCE;
   }
}

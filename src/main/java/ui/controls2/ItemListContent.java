/*
 * Renders one row of a lazy list of string items. invoke receives the item scope, row index,
 * Composer and changed bits, and decides from those bits whether the row must run. If it runs, it
 * draws a SelectableItems.SelectableItem for items.get(index), marked selected when selectedIndex
 * equals the index. The row's click handler is a SelectIndexAction remembered in the composer and
 * rebuilt only when onSelect or the index changes.
 */
package ui.controls2;

import app.quavevia.continuation.LazyItemScope;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import functions.PageContent;

public final class ItemListContent implements PageContent {
   public final ArrayList items;
   public final Function1 onSelect;
   public final boolean enabled;
   public final int selectedIndex;

   public ItemListContent(ArrayList items, Function1 onSelect, boolean enabled, int selectedIndex) {
      this.items = items;
      this.onSelect = onSelect;
      this.enabled = enabled;
      this.selectedIndex = selectedIndex;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LazyItemScope scope = (LazyItemScope)scopeArg;
      int index = ((Number)indexArg).intValue();
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      int flags;
      // When bits 2 and 4 of changed are both clear, the composer is asked whether scope changed,
      // adding 4 if it did and 2 if not; otherwise the caller's bits are kept.
      if ((changed & 6) == 0) {
         flags = (((Composer)composer).changed(scope) ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      // Bits 16 and 32 likewise record whether the index changed, filled in from the composer only
      // when the caller left both clear.
      if ((changed & 48) == 0) {
         flags |= ((Composer)composer).changed(index) ? 32 : 16;
      }

      // needsWork is false only when the masked bits equal 146 (128 + 16 + 2, bit 1 clear).
      // Changed 146 skips both checks above and 146 & 147 = 146 gives false. Changed 0 with
      // nothing changed gives flags 18, and 18 & 147 = 18, so the row still runs.
      boolean needsWork = (flags & 147) != 146;
      int forceFlag = flags & 1;
      Composer composerImpl = (Composer)composer;
      if (composerImpl.shouldExecute(needsWork, forceFlag)) {
         // The cast requires each item to be a String, and the index must lie inside the list.
         String label = (String)this.items.get(index);
         composerImpl.startReplaceGroup(449193748);
         Function1 onSelect = this.onSelect;
         // changed(onSelect) runs on every execution before the combined test, so it is not cut
         // short when the index test is already true.
         boolean onSelectChanged = composerImpl.changed(onSelect);
         // Index bits of 32 force a rebuild. Bits of 16 with 64 clear give 16 ^ 48 = 32, which is
         // not above 32, so the index counts as unchanged.
         boolean invalid = ((flags & 112 ^ 48) > 32 && composerImpl.changed(index) || (flags & 48) == 32) | onSelectChanged;
         Object remembered = composerImpl.rememberedValue();
         // Composer.Companion.getEmpty() marks the first composition, when nothing has been remembered yet.
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            // A rebuild binds the current onSelect and index; otherwise the previous instance is
            // reused, so SelectableItem gets the same onClick object across recompositions.
            remembered = new SelectIndexAction(onSelect, index);
            composerImpl.updateRememberedValue(remembered);
         }

         Function0 onClick = (Function0)remembered;
         boolean selected = this.selectedIndex == index;
         SelectableItems.SelectableItem(24576, composer, label, onClick, this.enabled, selected);
         // Closes the group opened by startReplaceGroup at the top of this branch; both calls
         // happen only on the executing path.
         composerImpl.endReplaceGroup();
      } else {
         // When shouldExecute returns false, the row keeps its earlier output by skipping to the
         // end of its group.
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}

/*
 * Renders widget content chosen first by kind and, for kinds 0 and 1, by the ordinal of data.type.
 * Kinds 0 and 1 check the change mask and, for ordinal 0, both call WidgetHeader. For ordinal 1,
 * kind 0 calls WidgetLabel and kind 1 ScreenTitle; for ordinal 2, kind 0 calls WidgetRow and kind
 * 1 WidgetSection. Kind 2 calls WidgetRow directly, and any higher kind calls WidgetSection
 * directly. Both constructors store only data, text, source and kind.
 */
package app.quavevia;

import actions.ActionSource;
import app.functions.CommonUtils;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetActionComposable implements Function2 {
   /**
    * 0 and 1 select the type-switching paths, 2 the direct WidgetRow call, and any other value the
    * direct WidgetSection call.
    */
   public final int kind;
   public final QuaveViaData data;
   public final String text;
   public final ActionSource source;

   public WidgetActionComposable(QuaveViaData data, String text, ActionSource source, int kind) {
      this.kind = kind;
      this.data = data;
      this.text = text;
      this.source = source;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      Integer changedValue = (Integer) changedArg;
      switch (kind) {
         case 0: {
            int changed = changedValue;
            // When the low two bits equal 2, dirty is false and the body may be skipped; e.g.
            // changed 2 gives false, 1 gives true.
            boolean dirty = (changed & 3) != 2;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(dirty, changed & 1)) {
               // Branches on enum position, so reordering the constants of data.type's enum
               // changes which composable is drawn.
               switch (this.data.type.ordinal()) {
                  case 0:
                     // Each branch opens and closes its own replace group with a distinct key, so
                     // switching type replaces the slot content.
                     impl.startReplaceGroup(-322023815);
                     QuaveViaComposables.WidgetHeader(composer, 0);
                     impl.endReplaceGroup();
                     break;
                  case 1:
                     impl.startReplaceGroup(-322021591);
                     QuaveViaComposables.WidgetLabel(this.text, composer, 0);
                     impl.endReplaceGroup();
                     break;
                  case 2:
                     impl.startReplaceGroup(-322018718);
                     QuaveViaComposables.WidgetRow(this.text, this.data, this.source, composer, 0);
                     impl.endReplaceGroup();
                     break;
                  default:
                     // An ordinal beyond 2 throws whatever createWithIndex returns, instead of
                     // drawing nothing.
                     throw CommonUtils.createWithIndex(impl, -322025404, false);
               }
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            int changed = changedValue;
            boolean dirty = (changed & 3) != 2;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(dirty, changed & 1)) {
               // Same switch as kind 0, except that ordinal 1 uses ScreenTitle, ordinal 2 uses
               // WidgetSection, and the group keys differ.
               switch (this.data.type.ordinal()) {
                  case 0:
                     impl.startReplaceGroup(-1971774021);
                     QuaveViaComposables.WidgetHeader(composer, 0);
                     impl.endReplaceGroup();
                     break;
                  case 1:
                     impl.startReplaceGroup(-1971771802);
                     QuaveViaComposables.ScreenTitle(this.text, composer, 0);
                     impl.endReplaceGroup();
                     break;
                  case 2:
                     impl.startReplaceGroup(-1971769089);
                     QuaveViaComposables.WidgetSection(this.text, this.data, this.source, composer, 0);
                     impl.endReplaceGroup();
                     break;
                  default:
                     throw CommonUtils.createWithIndex(impl, -1971775620, false);
               }
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            changedValue.intValue();
            // The incoming mask is unboxed and discarded; WidgetRow receives
            // updateChangedFlags(1), while kind 0 passes 0 for the same call.
            int changed = ComposeHelpers.updateChangedFlags(1);
            QuaveViaComposables.WidgetRow(this.text, this.data, this.source, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            changedValue.intValue();
            int changed = ComposeHelpers.updateChangedFlags(1);
            QuaveViaComposables.WidgetSection(this.text, this.data, this.source, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * flags is not stored; only the order of text and data differs from the other constructor.
    */
   public WidgetActionComposable(String text, QuaveViaData data, ActionSource source, int flags, int kind) {
      this.kind = kind;
      this.text = text;
      this.data = data;
      this.source = source;
   }
}

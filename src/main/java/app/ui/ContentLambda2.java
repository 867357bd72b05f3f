/*
 * Stores the arguments of one call to one of eleven composables so that the call can be repeated.
 * A constructor records up to five object arguments, one boolean and the caller's changed bitmask,
 * and fixes kind. Given a Composer, invoke casts the slots back and calls the matching composable
 * with bit 0 added to the saved bitmask. Which argument sits in which slot differs per kind, so
 * each constructor and its switch case must keep the same mapping.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import app.chart5.ChartComposables;
import app.chart5.ChartTotalsViewItem;

import app.compat.DailyAudioAdapter;

import app.navigation.NavigationContent;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.store.StateHolder;

import app.ui.actions2.ButtonStyle;
import app.ui.actions2.ButtonVariant;
import app.ui.actions2.ComposeButtonsKt;
import app.ui.actions2.OutlinedTextButton;
import app.ui.actions2.TintProvider;

import app.ui.icons.IconButtonKt;

import app.ui.rows.LabelledValueRowKt;

import app.ui.text.TextSize;

import app.compose3.WebViewHelper;

import collect.Collector;



import dragdrop.DragDropState;

import favorites.FavoritesContent;
import favorites.FavoritesSlider;
import favorites.FavoritesState;
import app.favorites.SliderState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.Factory3;

import lazy.ItemScope;

import reorderable.ReorderableItemKt;

import tasks.TaskScope;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

// Restart callback shared by several composables; kind selects which one is re-invoked.
public final class ContentLambda2 implements Function2 {
   /**
    * Selects the branch in invoke. Values 0 to 9 have their own case; every other value, including
    * the 10 set for chart totals, goes to the default branch.
    */
   public final int kind;
   /**
    * Generic argument slots whose types depend on kind, so they are declared Object and cast back
    * in invoke. A slot whose type does not match what its kind's case expects throws
    * ClassCastException when the call is repeated.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * The one boolean argument every variant takes, such as selection, enabled or showChart.
    */
   public final boolean flag;
   public final Object fourth;
   public final Object fifth;
   /**
    * The changed bitmask the composable received, kept unmodified; invoke adds bit 0 before
    * passing it back.
    */
   public final int changedFlags;

   /**
    * The only constructor that lets the caller pick kind. Kinds 2 and 4 can come only from here,
    * since no other constructor sets them. The modifier goes to third and the composable lambda to
    * fifth, which is where cases 2 and 4 read them.
    */
   public ContentLambda2(Object first, Object second, Object fourth, Modifier modifier2, boolean z, ComposableLambda composableLambda, int i, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = modifier2;
      this.flag = z;
      this.fifth = composableLambda;
      this.changedFlags = i;
   }

   /**
    * Kind 0, which SelectableChip registers as its restart callback. The slots are laid out so
    * that case 0 can pass them back in SelectableChip's own parameter order: text, selected,
    * colors, modifier, icon, onClick.
    */
   public ContentLambda2(String message, boolean showAll, AuthorDomainMapper chatDisplayMapper, Modifier modifier, Factory3 function, Function0 function0, int i) {
      this.kind = 0;
      this.first = message;
      this.flag = showAll;
      this.second = chatDisplayMapper;
      this.third = modifier;
      this.fourth = function;
      this.fifth = function0;
      this.changedFlags = i;
   }

   /**
    * Kind 7 stores the text size in second and the message in first, the reverse of the argument
    * order. Case 7 reads them back by slot, so the order is restored.
    */
   public ContentLambda2(TextSize textSize, String qarMessage, Function0 function0, boolean z, Modifier modifier, TextStyle textStyle, int i2, int i) {
      this.kind = 7;
      this.second = textSize;
      this.first = qarMessage;
      this.fifth = function0;
      this.flag = z;
      this.third = modifier;
      this.fourth = textStyle;
      this.changedFlags = i;
   }

   /**
    * Kind 1 takes the modifier as its first argument but stores it in third, the slot that every
    * kind with a modifier uses for it.
    */
   public ContentLambda2(Modifier modifier, SliderState sliderState, boolean z, Collector collector, ComposableLambda composableLambda, ComposableLambda composableLambda2, int i) {
      this.kind = 1;
      this.third = modifier;
      this.first = sliderState;
      this.flag = z;
      this.second = collector;
      this.fourth = composableLambda;
      this.fifth = composableLambda2;
      this.changedFlags = i;
   }

   /**
    * Kind 3 keeps all six arguments in order across the slots, so case 3 passes first to fifth
    * straight through.
    */
   public ContentLambda2(DailyAudioAdapter dailyAudio, FavoritesState state, TaskScope scope, boolean z, StateHolder visible, ComposableLambda composableLambda, int i) {
      this.kind = 3;
      this.first = dailyAudio;
      this.second = state;
      this.third = scope;
      this.flag = z;
      this.fourth = visible;
      this.fifth = composableLambda;
      this.changedFlags = i;
   }

   public ContentLambda2(String label, String value, String copyToClipboard, String description, boolean copying, String format, int i) {
      this.kind = 9;
      this.first = label;
      this.second = value;
      this.third = copyToClipboard;
      this.fourth = description;
      this.flag = copying;
      this.fifth = format;
      this.changedFlags = i;
   }

   /**
    * For kind 5 the Function0 goes into fifth and the TintProvider into fourth. Case 5 reads them
    * back so that the button receives them in its declared positions.
    */
   public ContentLambda2(String onClick, String trailing, Function0 label, TintProvider action, boolean showAsTrailing, Modifier modifier, int i) {
      this.kind = 5;
      this.first = onClick;
      this.second = trailing;
      this.fifth = label;
      this.fourth = action;
      this.flag = showAsTrailing;
      this.third = modifier;
      this.changedFlags = i;
   }

   /**
    * For kind 6 the variant goes into second and the style into fourth, reordered relative to the
    * arguments; case 6 restores the original order.
    */
   public ContentLambda2(Modifier modifier, String text, Function0 onClick, ButtonVariant variant, ButtonStyle style, boolean enabled, int i) {
      this.kind = 6;
      this.third = modifier;
      this.first = text;
      this.fifth = onClick;
      this.second = variant;
      this.fourth = style;
      this.flag = enabled;
      this.changedFlags = i;
   }

   public ContentLambda2(Modifier modifier, String text, String secondaryText, boolean z, Function0 function0, Function1 function1, int i) {
      this.kind = 8;
      this.third = modifier;
      this.first = text;
      this.second = secondaryText;
      this.flag = z;
      this.fifth = function0;
      this.fourth = function1;
      this.changedFlags = i;
   }

   /**
    * Kind 10 has no case of its own and is replayed by the default branch. The pick callback is
    * held in fifth and toggle in second, and that branch passes them as the second and third
    * arguments.
    */
   public ContentLambda2(ChartTotalsViewItem totals, Function0 pick, Function0 toggle, boolean showChart, Function0 totalTimeTrend, Function0 todayTrend, int i) {
      this.kind = 10;
      this.first = totals;
      this.fifth = pick;
      this.second = toggle;
      this.flag = showChart;
      this.third = totalTimeTrend;
      this.fourth = todayTrend;
      this.changedFlags = i;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Every branch follows one pattern: cast the Composer, derive the flags, call the composable
      // with the saved arguments and return Unit. Bit 0 is ORed into changedFlags first. The
      // composable copies its changed argument into dirty and passes dirty & 1 to shouldExecute,
      // as SelectableChip shows.
      switch (this.kind) {
         case 0: {
            Composer composerArg = (Composer) composer;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            SelectableChip.SelectableChip((String) this.first, this.flag, (AuthorDomainMapper) this.second, (Modifier) this.third, (Factory3) this.fourth, (Function0) this.fifth, composerArg, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composerArg = (Composer) composer;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            FavoritesSlider.content((Modifier) this.third, (SliderState) this.first, this.flag, (Collector) this.second, (ComposableLambda) this.fourth, (ComposableLambda) this.fifth, composerArg, flags);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composerArg = (Composer) composer;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            FavoritesContent.render((DailyAudioAdapter) this.first, (ComposableLambda) this.second, (FavoritesState) this.fourth, (Modifier) this.third, this.flag, (ComposableLambda) this.fifth, composerArg, flags);
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composerArg = (Composer) composer;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            NavigationContent.show((DailyAudioAdapter) this.first, (FavoritesState) this.second, (TaskScope) this.third, this.flag, (StateHolder) this.fourth, (ComposableLambda) this.fifth, composerArg, flags);
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composerArg = (Composer) composer;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            // The item key is passed through uncast as an Object, the same type the constructor
            // takes it as.
            ReorderableItemKt.ReorderableItem((ItemScope) this.first, (DragDropState) this.second, this.fourth, (Modifier) this.third, this.flag, (ComposableLambda) this.fifth, composerArg, flags);
            return Unit.INSTANCE;
         }
         case 5: {
            Composer composerArg = (Composer) composer;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            OutlinedTextButton.OutlinedButton((String) this.first, (String) this.second, (Function0) this.fifth, (TintProvider) this.fourth, this.flag, (Modifier) this.third, composerArg, flags);
            return Unit.INSTANCE;
         }
         case 6: {
            Composer composerArg = (Composer) composer;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            ComposeButtonsKt.SizedButton((Modifier) this.third, (String) this.first, (Function0) this.fifth, (ButtonVariant) this.second, (ButtonStyle) this.fourth, this.flag, composerArg, flags);
            return Unit.INSTANCE;
         }
         case 7: {
            Composer composerArg = (Composer) composer;
            // This variant passes its own changed flags separately.
            int flags = ComposeHelpers.updateChangedFlags(1);
            // Here changedFlags goes through unchanged as a second bitmask, while the first
            // bitmask comes from updateChangedFlags(1) and carries only bit 0.
            IconButtonKt.IconButton((TextSize) this.second, (String) this.first, (Function0) this.fifth, this.flag, (Modifier) this.third, (TextStyle) this.fourth, composerArg, flags, this.changedFlags);
            return Unit.INSTANCE;
         }
         case 8: {
            Composer composerArg = (Composer) composer;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            WebViewHelper.WebViewPanel((Modifier) this.third, (String) this.first, (String) this.second, this.flag, (Function0) this.fifth, (Function1) this.fourth, composerArg, flags);
            return Unit.INSTANCE;
         }
         case 9: {
            Composer composerArg = (Composer) composer;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            LabelledValueRowKt.LabelledValueRow((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, this.flag, (String) this.fifth, composerArg, flags);
            return Unit.INSTANCE;
         }
         // Reached for kind 10 and for any kind value that has no case; it always reads the slots
         // as chart-totals arguments.
         default: {
            Composer composerArg = (Composer) composer;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            ChartComposables.drawChartTotals((ChartTotalsViewItem) this.first, (Function0) this.fifth, (Function0) this.second, this.flag, (Function0) this.third, (Function0) this.fourth, composerArg, flags);
            return Unit.INSTANCE;
         }
      }
   }
}

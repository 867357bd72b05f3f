/*
 * Compose content lambda with three shapes, chosen by the constructor that sets kind. Kind 0 emits
 * layout nodes by hand: a full-width outer row 134 high holding a title and a padded inner row,
 * which holds a weighted column of labeled text, a spacer and an action row. Kind 1 forwards its
 * fields to DialogPreviewsKt.showDismissableDialog. Kind 2 emits a box with a cropped background
 * image, a page indicator and a box of pager content. The Object fields mean different things for
 * each kind. Kinds 0 and 2 read the change mask from the second argument, while kind 1 builds its
 * own.
 */
package composables;

import checks.Preconditions;

import app.cache.query.CommonUtils;

import components.ComposeFunctions;

import kotlinx.coroutines.CoroutineScope;

import app.dialog.DialogPreviewsKt;

import app.functions.ModifierOps;

import indicators.PageIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import layout.Arrangement;
import layout.BoxLayouts;
import layout.BoxMeasurePolicy;
import layout.BoxMeasurePolicyFactory;
import layout.BoxMeasurePolicyResult;
import layout.ColumnMeasurePolicy;
import layout.FillModifier;
import layout.HorizontalArrangement;
import layout.LayoutHelper;
import layout.ModifierHelper;
import layout.WeightModifier;

import measure.ContentScales;
import androidx.compose.ui.layout.MeasurePolicy;


import androidx.compose.ui.node.ComposeUiNode;

import node.Listener;

import app.onboarding6.PageList;

import androidx.compose.foundation.pager.PagerState;

import pages.PagerContent;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Applier;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import app.store.IntRangeState;
import androidx.compose.runtime.MutableState;

import styles.DialogStyle;

import app.ui.typography.CustomDimensions;
import app.ui.typography.ShapeDefaults;

import androidx.compose.ui.Alignment;
import ui.Alignment2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;


public final class ComposeLambda implements Function2 {
  public final int kind;
  /**
   * label, value, third, fourth and state are shared slots whose types depend on kind, as each
   * constructor shows; invoke casts them without checks.
   */
  public final Object label;
  public final Object value;
  public final boolean enabled;
  public final Function0 onClick;
  public final Object fourth;
  public final Object third;
  public final Object state;

  /**
   * Kind 1 layout: state holds the Modifier and fourth holds the DialogStyle, which the kind 1
   * branch casts back.
   */
  public ComposeLambda(int flags, String label, String value, String third, Function0 onClick, DialogStyle fourth, Modifier state, boolean enabled) {
    this.kind = 1;
    this.label = label;
    this.value = value;
    this.onClick = onClick;
    this.state = state;
    this.enabled = enabled;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * Kind 0 layout: fourth holds the secondary click handler, and third and state hold the two
   * strings passed to labeledText.
   */
  public ComposeLambda(String label, String value, boolean enabled, Function0 onClick, Function0 fourth, String third, String state) {
    this.kind = 0;
    this.label = label;
    this.value = value;
    this.enabled = enabled;
    this.onClick = onClick;
    this.fourth = fourth;
    this.third = third;
    this.state = state;
  }

  @Override
  public final Object invoke(Object o1, final Object o2) {
    Modifier.Companion companion = Modifier.Companion;
    switch(this.kind)
    {
      case 0: {
        String title = (String) this.label;
        String actionText = (String) this.value;
        Function0 onSecondaryClick = (Function0) this.fourth;
        String firstText = (String) this.third;
        String secondText = (String) this.state;
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        // visible is false only when the low two bits equal 2; for example, changed 2 gives false,
        // while 0 or 3 give true. shouldExecute combines this with bit 0 to decide whether to run
        // the body or skip the group.
        boolean visible = (changed & 3) != 2;
        Composer composerImpl = (Composer) composer;
        Applier applier = composerImpl.applier;
        if (composerImpl.shouldExecute(visible, changed & 1)) {
          Modifier rowModifier = ModifierHelper.height(ModifierHelper.fillMaxWidth(companion, 1f), 134);
          Alignment2 centerVertically = Alignment.CenterVertically;
          HorizontalArrangement start = Arrangement.Start;
          // The outer row measures children from the start and centres them vertically; the inner
          // padded row reuses the same arrangement and alignment.
          BoxMeasurePolicyResult rowPolicy = BoxMeasurePolicy.create(start, centerVertically, composer, 48);
          int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
          CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
          Modifier rowMaterialized = ComposedModifierKt.materialize(composer, rowModifier);
          Function0 factory = ComposeUiNode.Companion.getConstructor();
          // Each node follows a fixed order: start a reusable node, create it on first insertion
          // or reuse it otherwise, then set the measure policy, locals, key hash, listener and
          // modifier before emitting children. Each of the three startReusableNode calls must be
          // matched by an endNode call further down.
          composerImpl.startReusableNode();
          if (composerImpl.inserting) {
            composerImpl.createNode(factory);
          } else {
            composerImpl.useNode();
          }
          // The setter functions are fetched once here and reused for the inner row and the
          // column.
          Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
          ComposeHelpers.set(composer, rowPolicy, setMeasurePolicy);
          Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
          ComposeHelpers.set(composer, rowLocals, setLocals);
          Integer rowKey = rowKeyHash;
          Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
          ComposeHelpers.set(composer, rowKey, setKeyHash);
          Listener listener = ComposeUiNode.Companion.listener;
          ComposeHelpers.update(composer, listener);
          Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
          ComposeHelpers.set(composer, rowMaterialized, setModifier);
          // The title is the first child of the outer row and comes before the padded inner row.
          ComposeFunctions.title(title, composer, 0);
          FillModifier fillMaxSize = ModifierHelper.fillMaxSize;
          CompositionLocal localDimensions = ShapeDefaults.LocalDimensions;
          // The padding is the contentPadding of the CustomDimensions provided through
          // LocalDimensions, so it follows whatever dimensions the surrounding composition
          // supplies.
          Modifier paddedModifier = LayoutHelper.padding(fillMaxSize, ((CustomDimensions) composerImpl.consume(localDimensions)).contentPadding);
          BoxMeasurePolicyResult paddedRowPolicy = BoxMeasurePolicy.create(start, centerVertically, composer, 48);
          int paddedKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
          CompositionLocalMap paddedLocals = composerImpl.getCurrentCompositionLocalMap();
          Modifier paddedMaterialized = ComposedModifierKt.materialize(composer, paddedModifier);
          composerImpl.startReusableNode();
          if (composerImpl.inserting) {
            composerImpl.createNode(factory);
          } else {
            composerImpl.useNode();
          }
          ComposeHelpers.set(composer, paddedRowPolicy, setMeasurePolicy);
          ComposeHelpers.set(composer, paddedLocals, setLocals);
          // CommonUtils.applyLayoutModifiers receives the key hash, its setter and the listener,
          // which the outer row sets one by one above.
          CommonUtils.applyLayoutModifiers(paddedKeyHash, composer, setKeyHash, composer, listener);
          ComposeHelpers.set(composer, paddedMaterialized, setModifier);
          // weightSign is 1 for a weight of 1.0, so neither check below throws. A weight of 0 or
          // less would reach Preconditions.throwIllegalArgument.
          double weight = 1.0F;
          int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
          if (weightSign <= 0) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
          }
          // A weight of 1 with the fill flag set, plus full height, gives the column the row space
          // left over by the spacer and the action row.
          Modifier columnModifier = ModifierHelper.fillMaxHeight(new WeightModifier(1f, true), 1f);
          ColumnMeasurePolicy columnPolicy = BoxMeasurePolicyFactory.create(Arrangement.Top, Alignment.Start, composer, 6);
          int columnKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
          CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
          Modifier columnMaterialized = ComposedModifierKt.materialize(composer, columnModifier);
          composerImpl.startReusableNode();
          if (composerImpl.inserting) {
            composerImpl.createNode(factory);
          } else {
            composerImpl.useNode();
          }
          ComposeHelpers.set(composer, columnPolicy, setMeasurePolicy);
          ComposeHelpers.set(composer, columnLocals, setLocals);
          CommonUtils.applyLayoutModifiers(columnKeyHash, composer, setKeyHash, composer, listener);
          ComposeHelpers.set(composer, columnMaterialized, setModifier);
          if (weightSign <= 0) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
          }
          // labeledText also gets its own weighted modifier inside the column.
          ComposeFunctions.labeledText(new WeightModifier(1f, true), firstText, secondText, 0, 2, composer, 1575936);
          // Closes the column, so the spacer and the action row become siblings of it inside the
          // inner row.
          composerImpl.endNode();
          // The spacer width comes from the same LocalDimensions value, this time its itemSpacing.
          LayoutHelper.spacer(composer, ModifierHelper.width(companion, ((CustomDimensions) composerImpl.consume(localDimensions)).itemSpacing));
          ComposeFunctions.actionRow(actionText, enabled, onClick, onSecondaryClick, null, composer, 0);
          // These two calls close the inner padded row and then the outer row, in the reverse of
          // their start order.
          composerImpl.endNode();
          composerImpl.endNode();
        }
        else {
          // When skipped, the nodes emitted earlier stay as they were.
          composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer)o1;
        String title = (String)this.label;
        String message = (String)this.value;
        Modifier modifier = (Modifier)this.state;
        String extraText = (String)this.third;
        DialogStyle style = (DialogStyle)this.fourth;
        // The mask here is built from 1 alone; the caller's second argument is not read in this
        // branch.
        DialogPreviewsKt.showDismissableDialog(ComposeHelpers.updateChangedFlags(1), composer, title, message, extraText, this.onClick, style, modifier, this.enabled);
        return Unit.INSTANCE;
      }
      // Any kind other than 0 or 1 lands here, and the PageList constructor sets kind 2.
      default: {
        Composer composer = (Composer)o1;
        PageList pageList = (PageList)this.label;
        PagerState pagerState = (PagerState)this.value;
        CoroutineScope coroutineScope = (CoroutineScope)this.third;
        Function1 onPageChange = (Function1)this.state;
        MutableState mutableState = (MutableState)this.fourth;
        int changed = (Integer)o2;
        boolean visible = (changed & 3) != 2;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(visible, changed & 1)) {
          MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignment.TopStart, false);
          int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
          CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
          Modifier materialized = ComposedModifierKt.materialize(composer, companion);
          composerImpl.startReusableNode();
          if (composerImpl.inserting) {
            composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
          }
          else {
            composerImpl.useNode();
          }

          ComposeHelpers.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
          ComposeHelpers.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
          Integer key = keyHash;
          ComposeHelpers.set(composer, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
          ComposeHelpers.update(composer, ComposeUiNode.Companion.listener);
          ComposeHelpers.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
          // The background is the first child of the box, so the indicator and the pager box
          // emitted after it are laid over it.
          Painter background = ComposeFunctions.painterResource(org.quasania.android.R.drawable.carousel_clouds_cc_upfront_background, composer, 0);
          FillModifier fillMaxSize = ModifierHelper.fillMaxSize;
          ModifierOps.image(background, null, fillMaxSize, null, ContentScales.crop, 0f, null, composer, 25016, 104);
          // The indicator count comes from pagerState.scrollPosition.currentPage. When
          // pageList.footer is null, one is added: a value of 4 shows 5, and with a footer it
          // shows 4.
          int pageCount = ((IntRangeState)pagerState.scrollPosition.currentPage).getIntValue();
          PageIndicator.show(pageList.footer == null ? pageCount + 1 : pageCount, composer, 6);
          // rememberComposableLambda with a fixed key keeps a single lambda instance at this call
          // site across recompositions and refreshes the captured PagerContent.
          LayoutHelper.box(fillMaxSize, null, ComposableLambdaKt.rememberComposableLambda(1462511353, true, new PagerContent(this.enabled, this.onClick, pagerState, pageList, coroutineScope, onPageChange, mutableState), composer, 0), composer, 3078, 6);
          composerImpl.endNode();
        }
        else {
          composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Kind 2 layout: third holds the CoroutineScope, state the page-change callback and fourth the
   * MutableState, and all three are handed on to PagerContent.
   */
  public ComposeLambda(PageList pageList, PagerState pagerState, boolean z, Function0 function0, CoroutineScope coroutineScope, Function1 function1, MutableState mutableState) {
    this.kind = 2;
    this.label = pageList;
    this.value = pagerState;
    this.enabled = z;
    this.onClick = function0;
    this.third = coroutineScope;
    this.state = function1;
    this.fourth = mutableState;
  }
}

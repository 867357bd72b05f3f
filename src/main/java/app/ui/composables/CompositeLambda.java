/*
 * Bundles five composable bodies behind one Function2, which the Compose runtime calls with a
 * Composer and an Integer of changed flags, and switches on mode to choose the body. The long
 * value and the wrapped object are read differently in each branch. Mode 0 draws an options item's
 * icon using value as the color. Mode 3 treats value as a packed size and wraps a placeholder in a
 * sized box when that size is specified. The default branch draws a tab title. The three
 * constructors differ only in how mode is chosen.
 */
package app.ui.composables;

import app.dispatch3.PlayerOptionsItem;
import app.dispatch3.ResourceIcon;
import app.dispatch3.VectorIcon;
import app.favorites.IconImage;
import app.favorites.TextComposable;
import app.functions.CommonUtils;
import app.lambdas2.BoxContentLambdas;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.store.CompositionLocalMap;
import app.ui7.NavigationHelpers;
import app.ui.typography.CustomDimensions;
import app.ui.typography.CustomTypography;
import app.ui.typography.FontDefaults;
import app.ui.typography.ShapeDefaults;

import resources.ComposeFunctions;

import executors.FlowableConverter;

import foundation.BoxLayouts;
import foundation.ModifierHelper;

import material.ContentColor;

import state.Delegate;

import androidx.compose.ui.text.TextStyle;

import ui.controls2.TabBarViewItem;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.layout.MeasurePolicy;

import unit.DpSize;

import androidx.compose.ui.Alignment;
import modifier.ComposedModifier;
import androidx.compose.ui.Modifier;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompositeLambda implements Function2 {
    /**
     * Values 0 to 3 select their own branch in invoke; any other value falls through to the
     * tab-title branch.
     */
    public final int mode;
    public final long value;
    public final Object wrapped;

    /**
     * The third int is ignored and the fourth becomes mode; longContainer is kept as wrapped and
     * is cast to whatever type the chosen branch expects.
     */
    public CompositeLambda(long j, Delegate longContainer, int i, int i1) {
        this.mode = i1;
        this.value = j;
        this.wrapped = longContainer;
    }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (mode) {
      case 0: {
        PlayerOptionsItem item = (PlayerOptionsItem) this.wrapped;
        Composer Composer = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        // (flags & 3) != 2 tells the composer whether inputs may have changed; for example, flags
        // 2 gives false, so unless the composer decides otherwise it skips to the group end.
        boolean z = (intValue2 & 3) != 2;
        int i = intValue2 & 1;
        Composer composerImpl = (Composer) Composer;
        if (composerImpl.shouldExecute(z, i)) {
          FlowableConverter icon = item.icon;
          boolean isResource = icon instanceof ResourceIcon;
          Modifier.Companion companion = Modifier.Companion;
          long color = value;
          // A ResourceIcon is drawn through IconImage.drawIcon with a string resource looked up by
          // its id, and a VectorIcon goes through typingIndicator with the same color; both get
          // the same md3Size padding.
          if (isResource) {
            // Each icon kind uses its own replaceable group key, so the composer keeps their slots
            // apart when an item's icon type changes between recompositions.
            composerImpl.startReplaceableGroup(-459838508);
            Modifier primaryColor = ModifierHelper
                    .withPadding(companion, ((CustomDimensions) composerImpl.consume(ShapeDefaults.defaultShapes)).md3Size);
            IconImage.drawIcon(ComposeFunctions.stringResource(((ResourceIcon) icon).resource, composerImpl, 0), null, primaryColor, color, composerImpl, 56);
            composerImpl.endReplaceGroup();
          } else {
            if (!(icon instanceof VectorIcon)) {
              // Any icon that is neither a ResourceIcon nor a VectorIcon ends composition by
              // throwing whatever createWithIndex returns.
              throw CommonUtils.createWithIndex(composerImpl, -1815951325, false);
            }
            composerImpl.startReplaceableGroup(-1815939001);
            NavigationHelpers.typingIndicator(0.0F, 0, 0, color, composerImpl,
                    ModifierHelper.withPadding(companion, ((CustomDimensions) composerImpl.consume(ShapeDefaults.defaultShapes)).md3Size));
            composerImpl.endReplaceGroup();
          }
        } else {
          composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Function0 onDismiss = (Function0) this.wrapped;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is read but not used; updateChangedFlags(1) supplies the flags that
        // are passed on instead.
        int i = ComposeHelpers.updateChangedFlags(1);
        com.bumptech.glide.e_2.c(value, onDismiss, composer, i);
        return Unit.INSTANCE;
      }
      case 2: {
        Function2 content = (Function2) this.wrapped;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = ComposeHelpers.updateChangedFlags(1);
        ContentColor.provide(value, content, composer, i);
        return Unit.INSTANCE;
      }
      case 3: {
        Modifier modifier = (Modifier) this.wrapped;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(z, i)) {
          // The size unpacks into a width and a height; the sentinel compared below is the
          // unspecified packed size that DefaultLayoutParams.getSize also returns.
          long size = value;
          // a specified size wraps the content in a sized box
          if (size != 9205357640488583168L) {
            composerImpl.startReplaceableGroup(-1244013944);
            // The unpacked width and height fill the first two size bounds and 12 marks the
            // trailing arguments as defaults, with a TopStart, non-propagating box policy.
            Modifier sized = ModifierHelper.sizeIn(modifier, DpSize.getWidth(size), DpSize.getHeight(size), 0.0F, 0.0F, 12);
            MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignment.TopStart, false);
            // The key hash, the current composition locals and the materialized modifier are
            // gathered before the node is started, so the setters below can apply them to that
            // node.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(composer, sized);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // While inserting, a new UI node is built from the factory; on recomposition the node
            // already at this position is reused.
            if (composerImpl.inserting) {
              composerImpl.createNode(factory);
            } else {
              composerImpl.useNode();
            }
            ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeHelpers.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeHelpers.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeHelpers.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeHelpers.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Inside the box the placeholder gets a null modifier because the sized modifier is
            // already set on the box node; the unsized branch passes the modifier directly
            // instead.
            BoxContentLambdas.placeholder(null, composer, 0, 1);
            // endNode must pair with startReusableNode before endReplaceGroup closes the group
            // opened above.
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
          } else {
            composerImpl.startReplaceableGroup(-1243644858);
            BoxContentLambdas.placeholder(modifier, composer, 0, 0);
            composerImpl.endReplaceGroup();
          }
        } else {
          composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        TabBarViewItem tabBarViewItem = (TabBarViewItem) this.wrapped;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(z, i)) {
          String title = tabBarViewItem.title;
          // The title is styled with bodyText from the current typography local, value is passed
          // as the third text argument, and 131066 marks the unused arguments as defaults.
          TextStyle style = ((CustomTypography) composerImpl.consume(FontDefaults.localTypography)).bodyText;
          TextComposable.text(title, null, value, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0,
                  131066);
        } else {
          composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }

    /**
     * Fixes mode 3, so invoke reads value as a packed size and modifier2 as the modifier to size.
     */
    public CompositeLambda(long j, Modifier modifier2) {
        this.mode = 3;
        this.value = j;
        this.wrapped = modifier2;
    }

    /**
     * Takes mode from its last argument, letting a single constructor build any branch.
     */
    public CompositeLambda(Object obj, long j, int i) {
        this.mode = i;
        this.wrapped = obj;
        this.value = j;
    }
}

/*
 * Compose lambda with four branches chosen by kind. The first constructor fixes kind 3, the last
 * fixes kind 0, and the middle one takes kind as an argument. label holds a String image source
 * for kinds 0 to 2 and a Modifier for kind 3, and onClick holds a Function0 or a ClickAction in
 * the same way. Kind 0 draws a full-width box with a fading image and, when selected, e_2.c. Kinds
 * 1 and 2 forward to f_2.g. Kind 3 turns the ClickAction into a remembered ActionCallback for
 * a1_2.u, inside a sized row when size is specified.
 */
package composables;

import actions.ActionCallback;
import actions.ClickAction;

import androidx.glance.appwidget.protobuf.a1_2;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import app.ui.compose8.UiComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.BoxLayouts;
import layout.BoxMeasurePolicy;
import layout.BoxMeasurePolicyResult;
import layout.HorizontalArrangement;
import layout.LayoutHelper;
import layout.ModifierHelper;

import measure.ContentScales;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;


import unit.DpSizes;

public final class PanelLambda implements Function2 {
  public final int kind;
  public final Object label;
  /**
   * Packed size: kind 3 reads its width and height through DpSizes, and kinds 0 to 2 pass it on
   * unchanged.
   */
  public final long size;
  public final boolean selected;
  public final Object onClick;

  public PanelLambda(long size, boolean selected, Modifier modifier, ClickAction action) {
    this.kind = 3;
    this.size = size;
    this.selected = selected;
    this.label = modifier;
    this.onClick = action;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    switch(this.kind)
    {
      case 0: {
        Composer composer = (Composer)o1;
        String source = (String) this.label;
        Function0 action = (Function0)this.onClick;
        int changed = (Integer)o2;
        // The body runs unless shouldExecute, given this flag and bit 0, allows a skip; a mask
        // whose low two bits are 2 makes visible false.
        boolean visible = (changed & 3) != 2;
        Composer composerImpl = (Composer)composer;
        if (composerImpl.shouldExecute(visible, changed & 1)) {
          Modifier.Companion companion = Modifier.Companion;
          Modifier boxModifier = ModifierHelper.fillMaxWidth(companion, 1f);
          MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignment.TopStart, false);
          int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
          CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
          Modifier materialized = ComposedModifierKt.materialize(composer, boxModifier);
          composerImpl.startReusableNode();
          if(composerImpl.inserting) {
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
          // The image fills the box width and comes before e_2.c, so e_2.c is laid over it when
          // selected.
          UiComposablesKt.DelayedFadingImage(ModifierHelper.fillMaxWidth(companion, 1f), ContentScales.fit, 1.7777778f, source, null, null, null, false, composer, 113246646);
          // Separate replace-group keys for the selected and unselected paths keep their slot
          // contents apart, so toggling selected inserts or removes e_2.c's content. The single
          // endReplaceGroup closes whichever group was started.
          if(selected) {
            composerImpl.startReplaceGroup(-1391573269);
            e_2.c(size, action, composer, 0);
          }
          else {
            composerImpl.startReplaceGroup(-191585321);
          }

          composerImpl.endReplaceGroup();
          // The replace group is closed before the box node, the reverse of the order they were
          // opened.
          composerImpl.endNode();
        }
        else {
          composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer)o1;
        String source = (String)this.label;
        Function0 action = (Function0)this.onClick;
        // Kinds 1 and 2 make the same call, with a mask built from 1 alone.
        int changed = ComposeHelpers.updateChangedFlags(1);
        f_2.g(source, size, selected, action, composer, changed);
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer = (Composer)o1;
        String source = (String)this.label;
        Function0 action = (Function0)this.onClick;
        int changed = ComposeHelpers.updateChangedFlags(1);
        f_2.g(source, size, selected, action, composer, changed);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer)o1;
        Modifier modifier = (Modifier)this.label;
        ClickAction action = (ClickAction)this.onClick;
        int changed = (Integer)o2;
        boolean visible = (changed & 3) != 2;
        Composer composerImpl = (Composer)composer;
        if (composerImpl.shouldExecute(visible, changed & 1)) {
          long size = this.size;
          boolean selected = this.selected;
          // Sentinel compared with rememberedValue to detect that nothing is remembered yet at
          // this slot.
          Object empty = Composer.Companion.getEmpty();
          // A size whose two packed float halves are both NaN is unspecified.
          if(size != 9205357640488583168L) {
            composerImpl.startReplaceGroup(3458246);
            // selected arranges the row's content from the end; otherwise it starts at the start.
            HorizontalArrangement arrangement = selected ? LayoutHelper.endArrangement : LayoutHelper.startArrangement;
            // The caller's modifier gets size's width and height as the first two sizeIn bounds,
            // so the row carries the sizing.
            Modifier sizedModifier = ModifierHelper.sizeIn(modifier, DpSizes.width(size), DpSizes.height(size), 0f, 0f, 12);
            BoxMeasurePolicyResult rowPolicy = BoxMeasurePolicy.create(arrangement, Alignment.Top, composer, 0);
            int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composer, sizedModifier);
            composerImpl.startReusableNode();
            if(composerImpl.inserting) {
              composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            }
            else {
              composerImpl.useNode();
            }

            ComposeHelpers.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeHelpers.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Integer key = keyHash;
            ComposeHelpers.set(composer, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeHelpers.update(composer, ComposeUiNode.Companion.listener);
            ComposeHelpers.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // A new callback is made only when action changed or nothing is remembered yet, so
            // a1_2.u receives the same instance across recompositions while the action stays the
            // same.
            boolean actionChanged = composerImpl.changed(action);
            Object callback = composerImpl.rememberedValue();
            if(actionChanged || callback == empty) {
              callback = new ActionCallback(action, 0);
              composerImpl.updateRememberedValue(callback);
            }

            // The sized row already carries the caller's modifier, so the inner call gets a plain
            // Modifier.Companion.
            a1_2.u(6, composer, (Function0) callback, Modifier.Companion, selected);
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
          }
          else {
            // Unspecified size: no row is emitted, and the caller's modifier goes straight to
            // a1_2.u. This branch remembers its callback in its own group, with ActionCallback
            // mode 1.
            composerImpl.startReplaceGroup(4389176);
            boolean actionChanged = composerImpl.changed(action);
            Object callback = composerImpl.rememberedValue();
            if(actionChanged || callback == empty) {
              callback = new ActionCallback(action, 1);
              composerImpl.updateRememberedValue(callback);
            }

            a1_2.u(0, composer, (Function0) callback, modifier, selected);
            composerImpl.endReplaceGroup();
          }
        }
        else {
          composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }
    }
  }

  /**
   * kind is taken from the caller; only kinds 0 to 3 have branches, and any value above 2 takes
   * the kind 3 path.
   */
  public PanelLambda(String label, long size, boolean selected, Function0 onClick, int flags, int kind) {
    this.kind = kind;
    this.label = label;
    this.size = size;
    this.selected = selected;
    this.onClick = onClick;
  }

  /**
   * Fixes kind 0, the branch that lays out the image box itself.
   */
  public PanelLambda(String label, boolean selected, long size, Function0 onClick) {
    this.kind = 0;
    this.label = label;
    this.selected = selected;
    this.size = size;
    this.onClick = onClick;
  }
}

/*
 * Renders a selectable chip row and a styled chip container in Jetpack Compose by emitting layout
 * nodes directly. Each composable opens a restart group and builds a dirty bitmask from its
 * changed argument. It then either emits its nodes or skips to the group end, and registers a
 * restart callback that repeats the call with the original arguments. SelectableChip lays out an
 * optional tinted icon and a weighted text line, picks colors from an AuthorDomainMapper by
 * selection state, and restarts through ContentLambda2 kind 0. ChipContainerWithDefaults fills in
 * an omitted modifier and colors, wraps its content in a remembered lambda and delegates to
 * ChipContainer.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import app.actions.ComposeCallAdapter;
import app.actions.ComposeLambda;

import app.compat.CompatDefaults;
import app.compat.InheritMode;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.store.LocalKey;
import androidx.compose.runtime.ScopeUpdateScope;

import border.ChipModifiers;

import checks.Preconditions;


import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.font.FontFamily;

import graphics.ColorValue;
import graphics.Shapes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.Factory3;

import layout.Arrangement;
import layout.BoxLayouts;
import layout.BoxMeasurePolicy;
import layout.BoxMeasurePolicyFactory;
import layout.BoxMeasurePolicyResult;
import androidx.compose.foundation.layout.BoxScope;
import layout.HorizontalArrangement;
import layout.IntrinsicSize;
import layout.LayoutHelper;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ModifierHelper;
import layout.SpacedArrangement;
import layout.WeightModifier;

import measure.NodeMeasurePolicy;

import app.functions.CommonUtils;
import app.functions.ModifierOps;


import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import node.Listener;

import outline.PaddingOps;

import texts.TextKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import ui.VerticalAlignment;

/**
 * Never instantiated in the code shown; it holds only static composables and the default colors.
 */
public abstract class SelectableChip {
   /**
    * Used by ChipContainerWithDefaults when bit 1 of defaults marks colors as omitted. It is built
    * once in the static initializer below.
    */
   public static final AuthorDomainMapper DefaultChipColors;

   static {
      InheritMode firstInherit = InheritMode.Inherit;
      LocalKey defaultLocal = CompatDefaults.local;
      InheritMode secondInherit = InheritMode.Inherit;
      InheritMode thirdInherit = InheritMode.Inherit;
      // clear is assigned inside the constructor call and then reused, so the second and third
      // arguments and both alpha-derived arguments all start from the same color value.
      long clear;
      // Disabled colors are the base color at 38% alpha.
      DefaultChipColors = new AuthorDomainMapper(ColorValue.Unset, clear = ColorValue.Clear, clear, ColorValue.withAlpha(0.38F, clear), ColorValue.withAlpha(0.38F, clear));
   }

   /**
    * Emits one layout node and places content inside it with BoxScope as the receiver. Parameters
    * take bitmask slots in order: colors 0x6, modifier 0x30, content 0x180. Within each slot, a
    * compared-and-changed value sets the higher bit and an unchanged value sets the lower bit.
    */
   public static final void ChipContainer(AuthorDomainMapper colors, Modifier modifier, ComposableLambda content, Composer composer, int changed) {
      Composer composerImpl = (Composer) composer;
      // The integer is this group's key; it must stay stable because it identifies the group in
      // the composition's slot table.
      composerImpl.startRestartGroup(-527864079);
      // Mark each parameter as changed or unchanged unless the caller already knows.
      int dirty;
      // Example: with changed 0, a changed colors and an unchanged modifier and content, dirty
      // becomes 4 | 16 | 128 = 148.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(colors) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.changed(modifier) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composerImpl.changedInstance(content) ? 256 : 128;
      }
      // 0x93 keeps bit 0 and each parameter's lower bit. The result equals 146 (2 | 16 | 128) only
      // when all three parameters are reported unchanged and bit 0 is clear, so only then is the
      // first argument false.
      if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         // The caller's modifier is innermost. chipBorder, applyBackground with colors.background,
         // intrinsicWidth at IntrinsicSize.Max, an offset of 0 and listPadding, and scroll with a
         // remembered scroll state are wrapped around it in that order.
         Modifier styled = ModifierOps.scroll(LayoutHelper.offset(LayoutHelper.intrinsicWidth(ModifierOps.applyBackground(ChipModifiers.chipBorder(modifier, ContentProgressDomainMapper.elevation, PaddingOps.paddingOf(ContentProgressDomainMapper.cornerRadius), false, 0L, 0L, 28), colors.background,
                 Shapes.Rectangle), IntrinsicSize.Max), 0.0F, ContentProgressDomainMapper.listPadding, 1), ModifierOps.rememberScroll(composerImpl), true);
         // Moves content's slot (0x180) up three bits into 0x1c00. The shift before content.invoke
         // moves it down six more, into 0x30. Example: content changed gives 256 << 3 = 2048, then
         // >> 6 = 32, then | 6 = 38.
         int contentBits = dirty << 3 & 0x1c00;
         BoxMeasurePolicyResult columnPolicy = BoxMeasurePolicyFactory.create(Arrangement.Top, Alignment.Center, composerImpl, 0);
         // The key hash, the current composition locals and the materialized modifier are captured
         // before startNode so that they can be written into the node right after it is created or
         // reused.
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materialize(composerImpl, styled);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         composerImpl.startNode();
         // inserting is true on first composition, when the node has to be constructed. On
         // recomposition the existing node is reused and only the values written next are updated.
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         ComposeHelpers.setValue(composerImpl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         ComposeHelpers.setValue(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         ComposeHelpers.setValue(composerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
         ComposeHelpers.initBlock(composerImpl, ComposeUiNode.Companion.UpdateBlock);
         ComposeHelpers.setValue(composerImpl, materialized, ComposeUiNode.Companion.SetNodeLayout);
         // The | 6 sets both bits of the first slot, the one that belongs to the BoxScope
         // receiver.
         Integer contentFlags = contentBits >> 6 & 0x70 | 6;
         content.invoke(BoxScope.INSTANCE, composerImpl, contentFlags);
         // Closes the node opened by startNode, so the nodes that content emits become its
         // children.
         composerImpl.endNode();
      } else {
         // On a skip, the node and its children from the previous composition stay as they were.
         composerImpl.skipToGroupEnd();
      }
      // When a scope is returned, the callback repeats the call with the original changed value
      // rather than dirty.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ComposeCallAdapter(colors, changed, modifier, content, 4));
      }
   }

   /**
    * Takes modifier and colors in swapped order and makes both optional: bit 0 of defaults means
    * modifier was omitted and bit 1 means colors was. content is a Function1 and is wrapped before
    * delegating to ChipContainer.
    */
   public static final void ChipContainerWithDefaults(Modifier modifier, AuthorDomainMapper colors, Function1 content, Composer composer, int changed, int defaults) {
      Composer composerImpl = (Composer) composer;
      composerImpl.startRestartGroup(-625529233);
      int modifierDefault = defaults & 1;
      int dirty;
      // An omitted modifier is marked with both bits of its slot (6), so it is never compared.
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else {
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      }
      int colorsDefault = defaults & 2;
      // Colors follows the same rule using 0x30. Content is always compared with changedInstance,
      // whatever changed already says about it.
      int flags = (colorsDefault != 0 ? dirty | 0x30 : dirty | (composerImpl.changed(colors) ? 32 : 16)) | (composerImpl.changedInstance(content) ? 256 : 128);
      if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
         // Defaults are substituted only when the body runs; on a skip the arguments stay as they
         // were passed.
         if (modifierDefault != 0) {
            modifier = Modifier.Companion;
         }
         if (colorsDefault != 0) {
            colors = DefaultChipColors;
         }
         // content is wrapped in a remembered composable lambda together with colors. The flags
         // move each slot into ChipContainer's order: modifier bits (0xe) shift left to 0x70,
         // colors bits (0x70) shift right to 0xe, and 0x180 marks content so that ChipContainer
         // does not compare it again. Example: modifier changed (4) and colors unchanged (16) give
         // 32 | 2 | 0x180 = 418.
         ChipContainer(colors, modifier, ComposableLambdaKt.rememberComposableLambda(-250345048, true, new ComposeLambda(1, colors, content), composerImpl, 0), composerImpl,
                 flags << 3 & 0x70 | (flags >> 3 & 0xe | 0x180));
      } else {
         composerImpl.skipToGroupEnd();
      }
      // These hold the values after default substitution when the body ran, so the restart call
      // repeats with the resolved modifier and colors plus the original changed and defaults.
      Modifier usedModifier = modifier;
      AuthorDomainMapper usedColors = colors;
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ComposeCallAdapter(usedModifier, usedColors, content, changed, defaults));
      }
   }

   /**
    * Emits a clickable row node with an optional icon child and a text line, both colored from
    * colors according to selected. Slots run in parameter order: text 0x6, selected 0x30, colors
    * 0x180, modifier 0xc00, icon 0x6000, onClick 0x30000.
    */
   public static final void SelectableChip(String text, boolean selected, AuthorDomainMapper colors, Modifier modifier, Factory3 icon, Function0 onClick, Composer composer, int changed) {
      Composer composerImpl = (Composer) composer;
      composerImpl.startRestartGroup(-2001167027);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.changed(selected) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composerImpl.changed(colors) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composerImpl.changedInstance(icon) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composerImpl.changedInstance(onClick) ? 131072 : 65536;
      }
      // 0x12493 keeps bit 0 plus the lower bit of each of the six slots. The result equals 74898,
      // which is 2 + 16 + 128 + 1024 + 8192 + 65536, only when every argument is reported
      // unchanged and bit 0 is clear.
      if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
         VerticalAlignment alignment = ContentProgressDomainMapper.contentAlignment;
         HorizontalArrangement startArrangement = Arrangement.Start;
         float spacing = ContentProgressDomainMapper.spacing;
         SpacedArrangement arrangement = Arrangement.spacedBy(spacing);
         // The click handler is recreated only when selection or the callback changes.
         int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0);
         Object clickHandler = composerImpl.rememberedValue();
         // On first composition rememberedValue returns the Empty marker, so the handler is also
         // created and stored then.
         if (invalid != 0 || clickHandler == Composer.Companion.getEmpty()) {
            clickHandler = new ChipClickLambda(0, onClick, selected);
            composerImpl.updateRememberedValue(clickHandler);
         }
         Modifier rowModifier = ModifierHelper.fillFraction(androidx.compose.foundation.b_2.c(text, selected, (Function0) clickHandler, modifier, 12), 1.0F);
         float startPadding = ContentProgressDomainMapper.startPadding;
         float endPadding = ContentProgressDomainMapper.endPadding;
         float verticalPadding = ContentProgressDomainMapper.verticalPadding;
         Modifier padded = LayoutHelper.offset(ModifierHelper.paddingValues(rowModifier, startPadding, verticalPadding, endPadding, verticalPadding), spacing, 0.0F, 2);
         MeasurePolicy rowPolicy = BoxMeasurePolicy.remember(arrangement, alignment, composerImpl, 54);
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materialize(composerImpl, padded);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         composerImpl.startNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         // The setters are held in locals because the icon's child node below is built with the
         // same setters and the same constructor.
         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         ComposeHelpers.setValue(composerImpl, rowPolicy, setMeasurePolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ComposeHelpers.setValue(composerImpl, localMap, setLocals);
         Integer boxedKeyHash = keyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         ComposeHelpers.setValue(composerImpl, boxedKeyHash, setKeyHash);
         Listener updateBlock = ComposeUiNode.Companion.UpdateBlock;
         ComposeHelpers.initBlock(composerImpl, updateBlock);
         Function2 setLayout = ComposeUiNode.Companion.SetNodeLayout;
         ComposeHelpers.setValue(composerImpl, materialized, setLayout);
         // Separate group keys for the null and non-null cases keep the two shapes apart in the
         // slot table. If icon switches between null and a value, the group is replaced instead of
         // reusing slots that do not match.
         if (icon == null) {
            composerImpl.startReplaceGroup(-1597947094);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(-1597947093);
            float iconPadding = ContentProgressDomainMapper.iconPadding;
            // The padding is built on a fresh Modifier.Companion, so nothing from the caller's
            // modifier reaches the icon box.
            Modifier iconModifier = ModifierHelper.paddingWithFlag(Modifier.Companion, iconPadding, 0.0F, iconPadding, iconPadding, 2);
            NodeMeasurePolicy boxPolicy = BoxLayouts.boxMeasure(Alignment.Start, false);
            int iconKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap iconLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier iconMaterialized = ComposedModifierKt.materialize(composerImpl, iconModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
               // The same construct-or-reuse step as the row node, using the row's constructor.
               composerImpl.createNode(constructor);
            } else {
               composerImpl.useNode();
            }
            ComposeHelpers.setValue(composerImpl, boxPolicy, setMeasurePolicy);
            ComposeHelpers.setValue(composerImpl, iconLocalMap, setLocals);
            // A single call writes the key hash and runs the update block for the icon node, in
            // place of the separate setValue and initBlock calls used for the row.
            CommonUtils.updateKeyHash(iconKeyHash, composerImpl, setKeyHash, composerImpl, updateBlock);
            ComposeHelpers.setValue(composerImpl, iconMaterialized, setLayout);
            // With selected true the icon receives colors.selectedIcon, otherwise unselectedIcon.
            // The color is wrapped in a ColorValue and passed with changed 0, so no argument is
            // reported to the icon as already known.
            long iconColor = selected ? colors.selectedIcon : colors.unselectedIcon;
            icon.invoke(new ColorValue(iconColor), composerImpl, 0);
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
         }
         // The text color follows the same selection rule as the icon; the other style values are
         // fixed constants from ContentProgressDomainMapper.
         long textColor = selected ? colors.selectedText : colors.unselectedText;
         int textOption = ContentProgressDomainMapper.textOption;
         long fontSize = ContentProgressDomainMapper.fontSize;
         FontFamily fontFamily = ContentProgressDomainMapper.fontFamily;
         long lineHeight = ContentProgressDomainMapper.lineHeight;
         long letterSpacing = ContentProgressDomainMapper.letterSpacing;
         TextStyle style = new TextStyle(textColor, fontSize, fontFamily, null, letterSpacing, textOption, lineHeight, null, 0, 16613240);
         // WeightModifier requires a weight above zero; with the literal 1.0, this check cannot
         // fail.
         if (!(1.0F > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero");
         }
         // Only the text slot (0xe) of dirty is forwarded. 0x180000 sets both bits of the seventh
         // argument's slot, which holds the literal 1.
         TextKt.Text(text, new WeightModifier(1.0F, true), style, null, 0, false, 1, 0, null, null, composerImpl, dirty & 0xe | 0x180000, 952);
         // Closes the row node; the icon box and the text emitted above are its children.
         composerImpl.endNode();
      } else {
         // On a skip, the row keeps its previous nodes and its remembered click handler.
         composerImpl.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The restart callback is ContentLambda2 kind 0, which calls SelectableChip again with
         // these arguments and with bit 0 added to changed.
         scope.updateScope(new ContentLambda2(text, selected, colors, modifier, icon, onClick, changed));
      }
   }
}

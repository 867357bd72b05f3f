/*
 * Composable lambda with two modes set by the constructor. Mode 0 emits a layout node whose
 * modifier installs a pointerInput handler and whose measure policy comes from BoxLayouts with
 * default alignment. It then composes ActionBlock inside that node, with title and subtitle
 * wrapped in CaseAction objects that are remembered per call site. Mode 1 is a plain re-entry that
 * calls ActionBlock with the raw title and subtitle. Remembered values are read back in call order
 * on every composition, so the three remember steps must keep their order.
 */
package app.bottomsheet;

import storage.datastore.CaseAction;
import input.PointerInputHelper;
import layout.BoxLayouts;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;
import popup.PopupLambda;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionSheetHeader implements Function2 {

    public final int mode;
    public final Function0 title;
    public final Function0 subtitle;
    public final BottomSheetDialogViewItem onDismiss;

    /**
     * Always mode 0, the node-building branch.
     */
    public ActionSheetHeader(Function0 title, Function0 subtitle, BottomSheetDialogViewItem onDismiss) {
        this.mode = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        int mode = this.mode;
        Composer currentComposer = (Composer) composer;
        Integer changedFlags = (Integer) number;
        switch (mode) {
            case 0: {
                int intValue = changedFlags;
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = (Composer) currentComposer;
                if (composerImpl.shouldExecute(z, i)) {
                    // The pointer handler is created once and reused from its slot afterwards; it
                    // has no inputs, so it is never rebuilt.
                    Object remembered = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = new PopupLambda(19);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 properties = (Function1) remembered;
                    Modifier modifier = PointerInputHelper.pointerInput(Modifier.Companion, true, properties);
                    MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignment.DEFAULT, false);
                    // The composite key hash is folded to an int for the node's setter.
                    int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap locals = composerImpl.compositionContext();
                    Modifier materialized = ComposedModifierKt.materialize(currentComposer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // When inserting, a fresh node is built from the ComposeUiNode constructor; on
                    // recomposition the existing node is reused and only the setters below update
                    // it.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Properties are applied only after the node exists: measure policy,
                    // composition locals, key hash, layout direction and modifier, in this order.
                    ComposeHelpers.set(currentComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeHelpers.set(currentComposer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeHelpers.set(currentComposer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeHelpers.emit(currentComposer, ComposeUiNode.Companion.getSetLayoutDirection());
                    ComposeHelpers.set(currentComposer, materialized, ComposeUiNode.Companion.getSetModifier());
                    Function0 titleAction = title;
                    // The wrapper is rebuilt whenever changed reports a new title or the slot is
                    // empty, so ActionBlock never sees a stale captured title.
                    boolean titleChanged = composerImpl.changed(titleAction);
                    Object rememberedTitle = composerImpl.rememberedValue();
                    if (titleChanged || rememberedTitle == empty) {
                        rememberedTitle = new CaseAction(7, titleAction);
                        composerImpl.updateRememberedValue(rememberedTitle);
                    }
                    Function0 function = (Function0) rememberedTitle;
                    Function0 subtitleAction = subtitle;
                    boolean subtitleChanged = composerImpl.changed(subtitleAction);
                    Object rememberedSubtitle = composerImpl.rememberedValue();
                    if (subtitleChanged || rememberedSubtitle == empty) {
                        // Subtitle follows the same rule, with 8 instead of 7 as the first
                        // CaseAction argument.
                        rememberedSubtitle = new CaseAction(8, subtitleAction);
                        composerImpl.updateRememberedValue(rememberedSubtitle);
                    }
                    BottomSheetComposablesKt.ActionBlock(function, (Function0) rememberedSubtitle, onDismiss, currentComposer, 0);
                    // Closes the node opened by startNode; without it the node group would stay
                    // open.
                    composerImpl.endNode(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                // Only dereferences the flags; ActionBlock receives updateChangedFlags(1) instead,
                // together with the unwrapped title and subtitle.
                changedFlags.getClass();
                int n = ComposeHelpers.updateChangedFlags(1);
                BottomSheetComposablesKt.ActionBlock(title, subtitle, onDismiss, currentComposer, n);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The flags argument is ignored; every instance made here is mode 1.
     */
    public ActionSheetHeader(Function0 title, Function0 subtitle, BottomSheetDialogViewItem onDismiss, int flags) {
        this.mode = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
    }
}

/*
 * Item content for a lazy list that renders the item at a given index as a reorderable row and
 * keeps a remembered selection flag for it. invoke first works out Compose changed flags for its
 * scope and index. Unless the composer lets it skip, it then reads the item, gets its label from
 * labelProvider, and uses that label as the key for three remembered values and a launched effect.
 * Remembered values are read by position, so the order of the rememberedValue calls must stay
 * fixed across recompositions. The row body is a remembered composable lambda that captures the
 * item together with the shared state, scope and callbacks.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;

import app.util5.ItemType;

import app.quavevia.continuation.LazyItemScope;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import formatting.StringFormatter;

import reorderitems.ReorderableItems;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

import layout.LayoutInfo;

import kotlinx.coroutines.CoroutineScope;


import androidx.compose.runtime.internal.ComposableLambdaKt;

import pages.PageContent;

public final class ListItemContent implements PageContent {

    public final List items;

    public final kotlin.jvm.functions.Function1 labelProvider;

    public final LinkedHashSet selectedKeys;

    public final ItemType state;

    public final List options;

    public final ComposableLambda theme;

    public final CoroutineScope scope;

    public final kotlin.jvm.functions.Function1 onToggle;

    public final LayoutInfo layout;

    public ListItemContent(
            List items,
            kotlin.jvm.functions.Function1 labelProvider,
            LinkedHashSet selectedKeys,
            ItemType state,
            List options,
            ComposableLambda theme,
            CoroutineScope scope,
            kotlin.jvm.functions.Function1 onToggle,
            LayoutInfo layout) {
        this.items = items;
        this.labelProvider = labelProvider;
        this.selectedKeys = selectedKeys;
        this.state = state;
        this.options = options;
        this.theme = theme;
        this.scope = scope;
        this.onToggle = onToggle;
        this.layout = layout;
    }

    @Override
    public final Object invoke(
            Object itemScope,
            Object indexArg,
            Object composer,
            Object changedArg) {
        LazyItemScope lazyItemScope = (LazyItemScope) itemScope;
        int index = ((Number) indexArg).intValue();
        Composer composer2 = (Composer) composer;
        int changed = ((Number) changedArg).intValue();
        int flags;
        // The bits under mask 6 describe the scope argument. When the caller left them at 0, the
        // composer is asked, and 4 (different) or 2 (same) is added.
        if ((changed & 6) == 0) {
            int scopeBits = ((Composer) composer2).changed(lazyItemScope) ? 4 : 2;
            flags = changed | scopeBits;
        } else {
            flags = changed;
        }
        // The bits under mask 48 do the same for the index, adding 32 when it changed and 16 when
        // it did not.
        if ((changed & 48) == 0) {
            int indexBits = ((Composer) composer2).changed(index) ? 32 : 16;
            flags |= indexBits;
        }
        boolean selectedValue = true;
        // Mask 147 keeps bits 128, 16, 2 and 1. The result is 146 only when bits 128, 16 and 2 are
        // set and the force bit is clear. For example, flags 146 may skip, while 147, with the
        // force bit, must execute.
        boolean notSkip = (flags & 147) != 146;
        int forceBit = flags & 1;
        Composer composerImpl = (Composer) composer2;
        if (composerImpl.shouldExecute(notSkip, forceBit)) {
            Object item = this.items.get(index);
            // The replace group with a fixed key brackets every remembered value and the row
            // below, up to endReplaceGroup.
            composerImpl.startReplaceGroup(266272958);
            String labelProvider =
                    (String) this.labelProvider.invoke(item);
            boolean fChanged = composerImpl.changed(labelProvider);
            Object defaultObject = composerImpl.rememberedValue();
            LinkedHashSet selectedKeys = this.selectedKeys;
            Object composerEmptyKeys = Composer.Companion.getEmpty();
            // Recomputed only when the label changes or the slot is still empty. selected requires
            // the label to be in selectedKeys and options not to have exactly one element, so with
            // a single option the flag always starts false.
            if (fChanged || defaultObject == composerEmptyKeys) {
                selectedValue = selectedKeys.contains(labelProvider) && options.size() != 1;
                composerImpl.updateRememberedValue(selectedValue);
                defaultObject = selectedValue;
            }
            boolean selected = ((Boolean) defaultObject).booleanValue();
            boolean fChanged2 = composerImpl.changed(labelProvider);
            Object storedState = composerImpl.rememberedValue();
            MutableState mutableState;
            // Also keyed on the label. A new state starts as the inverse of selected; otherwise
            // the stored state is reused.
            if (fChanged2 || storedState == composerEmptyKeys) {
                mutableState = StringFormatter.stateOf(!selected, composerImpl);
            } else {
                mutableState = (MutableState) storedState;
            }
            // The non-short-circuit | makes every changed call run, so the composer records each
            // key even when an earlier one already differs.
            boolean gChanged =
                    composerImpl.changed(selected) | composerImpl.changed(mutableState) | composerImpl.changedInstance(selectedKeys) | composerImpl.changed(labelProvider);
            Object mutableState2 = composerImpl.rememberedValue();
            if (gChanged || mutableState2 == composerEmptyKeys) {
                SelectionLambda selectionLambda =
                        new SelectionLambda(selected, selectedKeys, labelProvider, mutableState, null);
                composerImpl.updateRememberedValue(selectionLambda);
                mutableState2 = selectionLambda;
            }
            // The label is the effect key, and the remembered SelectionLambda is the effect body.
            ComposeHelpers.launchedEffect(composer2, labelProvider, (kotlin.jvm.functions.Function2) mutableState2);
            kotlin.jvm.functions.Function1 onToggle = this.onToggle;
            LayoutInfo layoutInfo = this.layout;
            ComposableLambda composableLambda = this.theme;
            ItemType state = this.state;
            kotlin.jvm.functions.Function1 labelProvider_isList = this.labelProvider;
            CoroutineScope scope = this.scope;
            // flags & 14 forwards only the scope bits. The row is keyed by its label, and its body
            // is a composable lambda remembered under a fixed key.
            ReorderableItems.ReorderableItem(lazyItemScope, state, labelProvider, null, false, ComposableLambdaKt.rememberComposableLambda(-282012655, true, new DurationFormatter(
                    mutableState, composableLambda, item, state, labelProvider_isList, scope, onToggle, layoutInfo), composer2, 0), composer2, flags & 14 | 0x180000);
            composerImpl.endReplaceGroup();
        } else {
            // Nothing relevant changed, so the composer keeps the content emitted earlier for this
            // group.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

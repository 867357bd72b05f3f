/*
 * Replays one of two list-item composables that share the same argument shape. kind 0 casts state
 * to EditablePinnedItemsViewItem and calls PinnedListScreens.ReorderableList. Any other kind casts
 * state to DalroZoViewItem and calls DraggableComposables.DraggableItem. Despite the parameter
 * names, invoke's first argument is the Composer and its second an unused int.
 */
package app.ui.series;

import fenvitec.EditablePinnedItemsViewItem;

import app.draggable.DraggableComposables;
import app.dalrozo.DalroZoViewItem;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ScopedLambda implements Function2 {
    public final int kind;
    public final Modifier scope;
    public final Function2 content;
    public final Function1 modifier;
    /**
     * Typed Object because its class depends on kind; a state of the wrong class throws
     * ClassCastException in invoke.
     */
    public final Object state;
    public final int flags;
    public final Function2 header;
    public final Function2 footer;
    /**
     * Mask sent as arg0 | 1 through ComposeHelpers.withChangedBits, so 8 is sent as 9.
     */
    public final int arg0;
    /**
     * Forwarded unchanged as the final argument of either target.
     */
    public final int arg1;

    /**
     * Parameter names differ from the fields: item becomes content, itemToKey modifier, itemKey
     * flags, marker arg0 and reorderedSentinel arg1.
     */
    public ScopedLambda(Modifier scope, Function2 item, Function1 itemToKey, Object state,
                        int itemKey, Function2 header, Function2 footer,
                        int marker, int reorderedSentinel, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.content = item;
        this.modifier = itemToKey;
        this.state = state;
        this.flags = itemKey;
        this.header = header;
        this.footer = footer;
        this.arg0 = marker;
        this.arg1 = reorderedSentinel;
    }

    @Override
    public final Object invoke(Object changed, Object rcomp) {
        switch (kind) {
            case 0: {
                EditablePinnedItemsViewItem item = (EditablePinnedItemsViewItem) state;
                Composer composer = (Composer) changed;
                ((Number) rcomp).intValue();
                PinnedListScreens.ReorderableList(scope, content, modifier, item, flags, header, footer,
                    composer, ComposeHelpers.withChangedBits(arg0 | 1), arg1);
                return Unit.INSTANCE;
            }
            default: {
                DalroZoViewItem item = (DalroZoViewItem) state;
                Composer composer = (Composer) changed;
                ((Number) rcomp).intValue();
                DraggableComposables.DraggableItem(scope, content, modifier, item, flags, header, footer,
                    composer, ComposeHelpers.withChangedBits(arg0 | 1), arg1);
                return Unit.INSTANCE;
            }
        }
    }
}

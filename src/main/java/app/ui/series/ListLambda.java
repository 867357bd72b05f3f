/*
 * Replays PinnedListScreens.PinnedItemsList with a stored list, key set, item callback and flag.
 * Both branches make the same call, so kind changes nothing. The changed bits are always
 * ComposeHelpers.withChangedBits(1), and the int given to invoke is unboxed and dropped.
 */
package app.ui.series;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Set keys;
    public final Function1 itemContent;
    public final boolean enabled;

    /**
     * The fifth int is ignored, and kind comes from the last parameter.
     */
    public ListLambda(List items, Set keys, Function1 itemContent, boolean enabled, int unused, int key) {
        this.kind = key;
        this.items = items;
        this.keys = keys;
        this.itemContent = itemContent;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                PinnedListScreens.PinnedItemsList(this.items, this.keys, this.itemContent, this.enabled, composer, ComposeHelpers.withChangedBits(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg0;
                ((Number) arg1).intValue();
                PinnedListScreens.PinnedItemsList(this.items, this.keys, this.itemContent, this.enabled, composer2, ComposeHelpers.withChangedBits(1));
                return Unit.INSTANCE;
        }
    }
}

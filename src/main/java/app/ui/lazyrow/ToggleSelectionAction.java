/*
 * Toggles one Pair in a selection: it removes the Pair when present and appends it otherwise, then
 * records non-emptiness, passes the new list to onSelectionChanged, and raises emptyState once
 * nothing is left.
 */
package app.ui.lazyrow;

import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleSelectionAction implements Function0 {
    public final Pair item;
    public final List items;
    public final Function1 onSelectionChanged;
    public final MutableState nonEmptyState;
    public final MutableState emptyState;

    public ToggleSelectionAction(Pair item, List items, Function1 onSelectionChanged, MutableState nonEmptyState, MutableState emptyState) {
        this.item = item;
        this.items = items;
        this.onSelectionChanged = onSelectionChanged;
        this.nonEmptyState = nonEmptyState;
        this.emptyState = emptyState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Collection newSelection;
        List selection = this.items;
        if (selection.contains(this.item)) {
            // minus returns a new list without the first match and plus a new list with the item
            // at the end, so the captured list is not changed.
            newSelection = CollectionsKt.minus(selection, this.item);
        } else {
            newSelection = CollectionsKt.plus(selection, this.item);
        }
        nonEmptyState.setValue(Boolean.valueOf(!newSelection.isEmpty()));
        onSelectionChanged.invoke(newSelection);
        // emptyState is only ever set to true here, after the callback; with [a] and item a the
        // result is empty, so nonEmptyState becomes false and emptyState true.
        if (newSelection.isEmpty()) {
            emptyState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

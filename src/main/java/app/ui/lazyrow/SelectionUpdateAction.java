/*
 * Toggles one Pair in a selection: the Pair is removed if the list holds it and appended if not,
 * then resultState gets whether the new list is non-empty and onUpdate gets the list itself.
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

public final class SelectionUpdateAction implements Function0 {
    public final Pair item;
    public final List items;
    public final Function1 onUpdate;
    public final MutableState resultState;

    public SelectionUpdateAction(Pair item, List items, Function1 onUpdate, MutableState resultState) {
        this.item = item;
        this.items = items;
        this.onUpdate = onUpdate;
        this.resultState = resultState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Collection newSelection;
        List selection = this.items;
        if (selection.contains(this.item)) {
            // minus drops only the first match and returns a new list, so the captured list is not
            // changed; with [a, b] and item a the result is [b].
            newSelection = CollectionsKt.minus(selection, this.item);
        } else {
            newSelection = CollectionsKt.plus(selection, this.item);
        }
        // The flag is written before onUpdate runs, so it is already current when the callback
        // starts.
        resultState.setValue(Boolean.valueOf(!newSelection.isEmpty()));
        onUpdate.invoke(newSelection);
        return Unit.INSTANCE;
    }
}

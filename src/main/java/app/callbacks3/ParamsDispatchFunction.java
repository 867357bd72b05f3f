/*
 * Captures the arguments of a CardList call so it can be run again as a two-argument composable
 * callback. It replays the stored items, action, state, block and flags.
 */
package app.callbacks3;

import app.runtime.ComposableBlock;
import app.store.ComposeHelpers;
import app.store.UiComposer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsDispatchFunction implements Function2 {
    public final int mode;
    public final List items;
    public final Object state;
    public final Function1 action;
    public final ComposableBlock callback;
    public final int flags;

    public ParamsDispatchFunction(List items, Function1 action, Object state, ComposableBlock callback, int flags, int mode) {
        this.mode = mode;
        this.items = items;
        this.action = action;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches make the same CardList call, so the mode does not change the outcome. The
        // incoming changed argument is ignored.
        switch (this.mode) {
            case 0:
                UiComposer composer$iv = (UiComposer) composer;
                // OR-ing 1 sets the lowest bit before the flags are updated. For example, flags 6
                // become 7.
                int changed$iv = ComposeHelpers.updateChangedFlags(this.flags | 1);
                CardListKt.CardList(this.items, this.action, this.state, this.callback, composer$iv, changed$iv);
                return Unit.INSTANCE;
            default:
                UiComposer composer$iv2 = (UiComposer) composer;
                int changed$iv2 = ComposeHelpers.updateChangedFlags(this.flags | 1);
                CardListKt.CardList(this.items, this.action, this.state, this.callback, composer$iv2, changed$iv2);
                return Unit.INSTANCE;
        }
    }
}
